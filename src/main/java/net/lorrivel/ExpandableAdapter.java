/*
 * Base adapter for an expandable list whose groups are ItemList values held in one list, with each
 * group's elements as its children. Group and child views come from the subclass's newGroupView
 * and newChildView, and ids are simply positions. Only the constructor taking a Context sets the
 * context and the layout inflater; with the one-argument constructor, both stay null.
 */
package net.lorrivel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import java.util.List;

public abstract class ExpandableAdapter<T extends ItemList> extends BaseExpandableListAdapter {
    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public ExpandableAdapter(List<T> list) {
        this.items = list;
    }

    public ExpandableAdapter(List<T> list, Context context) {
        this.items = list;
        this.context = context;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    public abstract View newChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup);

    public abstract View newGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup);

    public T getItem(int groupPosition) {
        return (T) this.items.get(groupPosition);
    }

    public void removeItem(T item) {
        // Removes the group by equality without notifying the list of the change.
        this.items.remove(item);
    }

    public Object getChild(int groupPosition, int childPosition) {
        return (this.items.get(groupPosition)).get(childPosition);
    }

    public long getChildId(int groupPosition, int childPosition) {
        // Ids equal positions, so they change when items shift, which is consistent with
        // hasStableIds returning false.
        return (long) childPosition;
    }

    public boolean hasStableIds() {
        return false;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        return newChildView(groupPosition, childPosition, isLastChild, view, viewGroup);
    }

    public int getChildrenCount(int groupPosition) {
        return (this.items.get(groupPosition)).size();
    }

    public Object getGroup(int groupPosition) {
        return getItem(groupPosition);
    }

    public int getGroupCount() {
        return this.items.size();
    }

    public long getGroupId(int groupPosition) {
        return (long) groupPosition;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        return newGroupView(groupPosition, isExpanded, view, viewGroup);
    }

    /**
     * The list view treats non-selectable child rows as disabled for item clicks.
     */
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
