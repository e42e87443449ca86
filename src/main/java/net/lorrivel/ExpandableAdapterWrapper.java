package net.lorrivel;

import android.database.DataSetObserver;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

import com.mobile.manager.file.explore.R;

/**
 * Wraps an ExpandableListAdapter and records in a SparseBooleanArray which
 * groups are expanded, so that this can be queried later.
 */
public class ExpandableAdapterWrapper extends BaseExpandableListAdapter {
    /**
     * All data and ids come from the wrapped adapter; only expansion state is kept here.
     */
    private final ExpandableListAdapter wrapped;
    /**
     * Keyed by group position, not group id.
     */
    private final SparseBooleanArray expandedGroups =
            new SparseBooleanArray();

    /**
     * C.
     *
     * @param a Wrapped adapter.
     */
    public ExpandableAdapterWrapper(final ExpandableListAdapter a) {
        super();

        wrapped = a;
    }

    /**
     * Check whether all items are enabled, per the wrapped adapter.
     *
     * @return True if all items are enabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return wrapped.areAllItemsEnabled();
    }

    /**
     * Check whether the group at the given position is expanded.
     *
     * @param pos Position of the group.
     *
     * @return True if expanded.
     */
    public boolean isGroupExpanded(final int pos) {
        final Boolean b;

        // Positions never recorded read as collapsed.
        b = expandedGroups.get(pos);

        return b != null ? b.booleanValue() : false;
    }

    /**
     * Get the child at the given group / child position.
     *
     * @param group Group.
     * @param child Child.
     *
     * @return Child.
     */
    @Override
    public Object getChild(final int group, final int child) {
        return wrapped.getChild(group, child);
    }

    /**
     * Get an ID for the child at the given group / child position.
     *
     * @param group Group position.
     * @param child Child position.
     *
     * @return ID.
     */
    @Override
    public long getChildId(final int group, final int child) {
        return wrapped.getChildId(group, child);
    }

    /**
     * Get a view for this child.
     *
     * @param group Child group position.
     * @param child Child position.
     * @param last True if the last position.
     * @param r Recycled view.
     * @param p Parent.
     *
     * @return View.
     */
    @Override
    public View getChildView(final int group, final int child,
                             final boolean last,
                             final View r,
                             final ViewGroup p) {
        return wrapped.getChildView(group, child, last, r, p);
    }

    /**
     * Get the number of children of the given group.
     *
     * @param group Group position to query.
     *
     * @return Number of children for this group.
     */
    @Override
    public int getChildrenCount(final int group) {
        return wrapped.getChildrenCount(group);
    }
    /**
     * Get a combined ID to identify a group and a child.
     *
     * @param group Group.
     * @param child Child.
     *
     * @return Combined ID.
     */
    @Override
    public long getCombinedChildId(final long group, final long child) {
        // Combined ids come from the wrapped adapter so they match the ids it hands out.
        return wrapped.getCombinedChildId(group, child);
    }

    /**
     * Get a combined ID to identify a group.
     *
     * @param group Group.
     *
     * @return Combined ID.
     */
    @Override
    public long getCombinedGroupId(final long group) {
        return wrapped.getCombinedGroupId(group);
    }

    /**
     * Get the group at the given position.
     *
     * @param pos Position for which to retrieve a group.
     *
     * @return Group.
     */
    @Override
    public Object getGroup(final int pos) {
        return wrapped.getGroup(pos);
    }

    /**
     * Get the number of groups.
     *
     * @return Number of groups.
     */
    @Override
    public int getGroupCount() {
        return wrapped.getGroupCount();
    }

    /**
     * Get an ID for the group at the given position.
     *
     * @param pos Group to query.
     *
     * @return ID.
     */
    @Override
    public long getGroupId(final int pos) {
        return wrapped.getGroupId(pos);
    }

    /**
     * Get a view for the group at the given position.
     *
     * @param pos Position.
     * @param expanded True if the group is expanded.
     * @param convert Recycled view.
     * @param parent Parent.
     *
     * @return View.
     */
    @Override
    public View getGroupView(final int pos,
                             final boolean expanded,
                             final View convert,
                             final ViewGroup parent) {
        final Object skipped;

        // Make a recycled view visible again if its tag asks for it, then
        // clear the tag.
        if (convert != null) {
            // A Boolean true under this tag marks a recycled view to show again; any other value
            // leaves visibility alone.
            skipped = convert.getTag(R.id.a0);

            if (skipped instanceof Boolean && (Boolean) skipped) {
                convert.setVisibility(View.VISIBLE);
            }

            // Cleared so the mark applies to one reuse only.
            convert.setTag(R.id.a0, null);
        }

        // Recorded before delegating, so the stored state follows what the list last drew for this
        // position.
        expandedGroups.put(pos, expanded);

        return wrapped.getGroupView(pos, expanded, convert, parent);
    }

    /**
     * Forward the stable ID call to the wrapped object.
     *
     * @return True if the wrapped object has stable IDs.
     */
    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    /**
     * Check whether the child at the given position is selectable.
     *
     * @param group Group position.
     * @param child Child position.
     *
     * @return True if selectable.
     */
    @Override
    public boolean isChildSelectable(final int group, final int child) {
        return wrapped.isChildSelectable(group, child);
    }

    /**
     * Check if the list is empty.
     *
     * @return True if empty.
     */
    @Override
    public boolean isEmpty() {
        return wrapped.isEmpty();
    }

    /**
     * Called when the group at `pos' is collapsed.
     *
     * @param pos Position.
     */
    @Override
    public void onGroupCollapsed(final int pos) {
        // Recorded before forwarding, so the wrapped adapter's callback already sees the group as
        // collapsed.
        expandedGroups.put(pos, false);

        wrapped.onGroupCollapsed(pos);
    }

    /**
     * Called when the group at `pos' is expanded.
     *
     * @param pos Position.
     */
    @Override
    public void onGroupExpanded(final int pos) {
        // Recorded before forwarding, so the wrapped adapter's callback already sees the group as
        // expanded.
        expandedGroups.put(pos, true);

        wrapped.onGroupExpanded(pos);
    }

    /**
     * Forward the observer registration to the wrapped object.
     *
     * @param obs Observer.
     */
    @Override
    public void registerDataSetObserver(final DataSetObserver obs) {
        // Observers register on the wrapped adapter, so its change notifications reach them
        // directly.
        wrapped.registerDataSetObserver(obs);
    }

    /**
     * Forward the observer unregistration to the wrapped object.
     *
     * @param obs Observer.
     */
    @Override
    public void unregisterDataSetObserver(final DataSetObserver obs) {
        wrapped.unregisterDataSetObserver(obs);
    }
}
