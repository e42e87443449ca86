/*
 * Feeds an ExpandableListView with ZipFileGroup headers and their ZipFileItem children, reading
 * straight from the list it was given. Each header shows the group label, the file count, and an
 * icon for whether none, some or all children are selected. Each child shows its name, size, date
 * and its own check icon. Listeners are created on every bind; after notifyDataSetChanged they
 * call changeListener, and the next redraw recomputes the header icons.
 */
package net.lorrivel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.List;

public class ZipGroupAdapter extends BaseExpandableListAdapter {

    /**
     * Keeps the caller's list reference, so the caller's changes appear after
     * notifyDataSetChanged.
     */
    private List<ZipFileGroup> groups;

    /**
     * Package-private so the click listeners can call refresh after a selection change. It may be
     * null.
     */
    Refreshable changeListener;

    public ZipGroupAdapter(List<ZipFileGroup> list) {
        groups = list;
    }

    public ZipFileGroup getZipGroup(int position) {
        return groups.get(position);
    }

    public ZipFileItem getFile(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getFile(childPosition);
    }

    public void setChangeListener(Refreshable listener) {
        changeListener = listener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getFile(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // Child rows keep their holder under the child layout id and header rows under the header
        // layout id. This way a recycled view finds the holder for its own kind of row.
        ZipGroupViewHolder holder;
        if (convertView == null) {
            holder = new ZipGroupViewHolder(this);
            convertView = View.inflate(parent.getContext().getApplicationContext(), R.layout.df, null);
            holder.iconView = (ImageView) convertView.findViewById(R.id.rj);
            holder.nameView = (TextView) convertView.findViewById(R.id.rk);
            holder.sizeView = (TextView) convertView.findViewById(R.id.rl);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.rm);
            holder.middleDivider = convertView.findViewById(R.id.rn);
            holder.lastDivider = convertView.findViewById(R.id.ro);
            holder.bottomDivider = convertView.findViewById(R.id.rp);
            convertView.setTag(R.layout.df, holder);
        } else {
            holder = (ZipGroupViewHolder) convertView.getTag(R.layout.df);
        }

        ZipFileItem file = getFile(groupPosition, childPosition);

        // Every child gets the same icon, whatever its file type.
        holder.iconView.setImageResource(R.drawable.hq);
        holder.nameView.setText(file.getName());
        holder.sizeView.setText(SizeFormatter.format(file.getSize()) + " " + DateUtil.format(file.getLastModified()));
        holder.checkIcon.setImageResource(file.isSelected() ? R.drawable.h1 : R.drawable.h2);
        // A new listener for each bind ties the click to the file now shown, because the row view
        // may be recycled for another file.
        holder.checkIcon.setOnClickListener(new ZipChildSelectListener(this, file));
        // Choosing the divider, for two groups of three files: children 0 and 1 show the middle
        // divider, child 2 of group 0 shows the last divider, and child 2 of group 1 shows the
        // bottom divider.
        if ((childPosition == getChildrenCount(groupPosition) - 1) && (groupPosition == getGroupCount() - 1)) {
            holder.middleDivider.setVisibility(View.GONE);
            holder.lastDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.VISIBLE);
        } else if ((childPosition == getChildrenCount(groupPosition) - 1) && (groupPosition != getGroupCount() - 1)) {
            holder.middleDivider.setVisibility(View.GONE);
            holder.lastDivider.setVisibility(View.VISIBLE);
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.middleDivider.setVisibility(View.VISIBLE);
            holder.lastDivider.setVisibility(View.GONE);
            holder.bottomDivider.setVisibility(View.GONE);

        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getCount recomputes from the group's file list, so this follows changes to the list.
        return groups.get(groupPosition).getCount();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getZipGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        ZipGroupViewHolder holder;
        if (convertView == null) {
            holder = new ZipGroupViewHolder(this);
            convertView = View.inflate(parent.getContext().getApplicationContext(), R.layout.cp, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.p1);
            holder.arrowIcon = (ImageView) convertView.findViewById(R.id.p2);
            holder.groupDivider = convertView.findViewById(R.id.p3);
            convertView.setTag(R.layout.cp, holder);
        } else {
            holder = (ZipGroupViewHolder) convertView.getTag(R.layout.cp);
        }

        ZipFileGroup group = getZipGroup(groupPosition);
        // Shows the group label followed by the count, for example a label then " (3)" for three
        // files.
        holder.titleView.setText(group.getLabel() + " (" + group.getCount() + ")");

        // refreshType also stores the type on the group. toggleSelection reads that stored type
        // when the header icon is clicked, so the header must be drawn before a click can act on
        // the current state.
        int type = group.refreshType();
        if (type == ZipFileGroup.TYPE_NONE) {
            holder.arrowIcon.setImageResource(R.drawable.h2);
        } else if (type == ZipFileGroup.TYPE_PART) {
            holder.arrowIcon.setImageResource(R.drawable.h5);
        } else {
            holder.arrowIcon.setImageResource(R.drawable.h1);
        }
        holder.arrowIcon.setOnClickListener(new ZipGroupSortListener(this, group));

        // Only the last group draws its divider, and only while collapsed; when expanded, its last
        // child shows the bottom divider instead.
        if (groupPosition == getGroupCount() - 1 && !isExpanded) {
            holder.groupDivider.setVisibility(View.VISIBLE);
        } else {
            holder.groupDivider.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, which change when groups or files move.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
