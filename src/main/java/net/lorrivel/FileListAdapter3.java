/*
 * Binds a GroupedFileList to an ExpandableListView, showing keys with counts as group rows and
 * files as child rows with type-based icons and details. Selection state lives only in each
 * FileItem's selected flag. The adapter is the click listener for both group check buttons and
 * child check icons: it flips those flags, redraws, and reports the recounted total to the
 * SelectionListener3. Several methods read categories without a null check, so setCategories must
 * be called before rows are bound.
 */
package net.lorrivel;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;

import com.mobile.manager.file.explore.R;

import explorer.category.ui.FileExplorerActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FileListAdapter3 extends BaseExpandableListAdapter
        implements View.OnClickListener {

    /**
     * The constructor casts the given context, so it must be a FileExplorerActivity or a
     * ClassCastException is thrown.
     */
    private FileExplorerActivity activity;

    /**
     * 图片优化加载
     */
    private ImageLoader3 imageLoader;

    private SelectionListener3 listener;

    public FileListAdapter3(Context context, SelectionListener3 listener) {
        this.listener = listener;
        this.activity = (FileExplorerActivity) context;

        // Converts 30dp to pixels for the thumbnail size; at a display density of 2.0 this gives
        // 60.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                context.getResources().getDisplayMetrics());

        imageLoader = ImageLoaderFactory.create((FileExplorerActivity) context, size, R.drawable.hn);
    }

    /**
     * Recounts across all groups on each call rather than keeping a running total; it returns 0
     * while no data is set.
     */
    public int getSelectedCount() {
        int result = 0;

        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                List<FileItem> items = (List<FileItem>) categories.getGroup(i);
                for (FileItem item : items) {
                    if (item.selected) result++;
                }
            }
        }
        return result;
    }

    /**
     * With 2 of 5 items selected this returns MULT_SELECTED, with 0 it returns NONE_SELECTED, and
     * with 5 it returns ALL_SELECTED. An empty group matches 0 == 0 and also reports ALL_SELECTED.
     */
    public SelectState getGroupSelectionState(int groupPosition) {
        SelectState state = SelectState.NONE_SELECTED;

        // A negative position returns NONE_SELECTED without reading any group.
        if (groupPosition < 0 || groupPosition > categories.size()) return state;

        int selectedCount = 0;

        for (FileItem item : categories.getGroup(groupPosition)) {
            if (item.selected) selectedCount++;
        }

        if (selectedCount == categories.getGroup(groupPosition).size()) {
            state = SelectState.ALL_SELECTED;
        } else if (selectedCount > 0) {
            state = SelectState.MULT_SELECTED;
        }
        return state;
    }

    /**
     * Null until setCategories is called; getGroup and getGroupCount guard against that, but the
     * child methods do not.
     */
    GroupedFileList<String, FileItem> categories;

    /**
     * Stores the same list object the presenter holds, so selection flags the presenter changes
     * show up here after a redraw.
     */
    public void setCategories(GroupedFileList<String, FileItem> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return categories.getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id comes from the item's hashCode; hasStableIds returns false, so the list does not
        // treat these ids as stable.
        return categories.getGroup(groupPosition).get(childPosition).hashCode();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.da, parent, false);
            holder = new ChildViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The first child of a group gets the ar background and every later child gets aq;
        // recycled rows must be reset here each time.
        if (childPosition == 0) {
            holder.container.setBackgroundResource(R.drawable.ar);
        } else {
            holder.container.setBackgroundResource(R.drawable.aq);
        }

        // The last child hides the divider and shows actionView. A group with a single child is
        // both first and last, so it gets ar together with these settings.
        if (getChildrenCount(groupPosition) - 1 == childPosition) {
            holder.divider.setVisibility(View.GONE);
            holder.actionView.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.actionView.setVisibility(View.GONE);
        }

        FileItem item = categories.getGroup(groupPosition).get(childPosition);

        // icon by item type
        switch (categories.getGroup(groupPosition).get(childPosition).type) {
            // Types 1 and 2 load thumbnails from the file path. The placeholder is set right
            // before each display call because one loader instance serves every row.
            case 1:
                imageLoader.setPlaceholder(R.drawable.k4);
                imageLoader.display(item.path, holder.iconView);
                break;
            case 2:
                imageLoader.setPlaceholder(R.drawable.kj);
                imageLoader.display(item.path, holder.iconView);
                break;
            case 3:
                holder.iconView.setImageResource(R.drawable.jz);
                break;
            case 4:
                // The drawable from the package lookup, fetched at 120 by 120, replaces the
                // resource set on the line above.
                holder.iconView.setImageResource(R.drawable.g9);
                holder.iconView.setImageDrawable(PackageLookup.getInstance().fetchArchiveIcon(item.path, 120, 120));
                break;
            case 5:
                holder.iconView.setImageResource(R.drawable.kg);
                break;
            case 6:
                holder.iconView.setImageResource(R.drawable.ha);
                break;
            case 7:
                holder.iconView.setImageResource(R.drawable.k1);
                break;
            case 8:
                holder.iconView.setImageResource(R.drawable.kn);
                break;
            default:
                holder.iconView.setImageResource(R.drawable.kh);
                break;
        }

        // The check icon is reset from the flag on every bind because a recycled row may still
        // show another item's state.
        if (item.selected) {
            holder.checkView.setImageResource(R.drawable.h1);
        } else {
            holder.checkView.setImageResource(R.drawable.h2);
        }

        holder.nameView.setText(item.name);

        String sizeString;

        // Types 3 and 2 show the item count, size and duration; every other type shows the
        // modified date followed by the size.
        if (item.type == 3 || item.type == 2) {
            sizeString = item.itemCount + " " + SizeFormatter.formatSize(item.size) + "  " + DateUtil.formatDuration(item.duration);
        } else {
            sizeString = DateUtil.formatDate(new Date(item.modifiedTime)) + "   " + SizeFormatter.formatSize(item.size);
        }

        holder.infoView.setText(sizeString);

        // The tag is refreshed on each bind so a tap on a recycled check icon acts on the item now
        // shown in that row.
        holder.setItemTag(groupPosition, childPosition, item);

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<FileItem> items = categories.getGroup(groupPosition);
        // A null group counts as zero children.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories == null ? null : categories.getGroup(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return categories.getGroup(groupPosition).hashCode();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        GroupViewHolder3 holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.db, parent, false);
            holder = new GroupViewHolder3(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder3) convertView.getTag();
        }

        // The title is the key followed by its count, e.g. a key "Docs" with 12 items becomes
        // "Docs(12)".
        holder.titleView.setText((String) categories.keyAt(groupPosition)
                + "(" + categories.getGroup(groupPosition).size() + ")");

        holder.checkBox.setState(getGroupSelectionState(groupPosition));
        // The group position is stored on the button so onClick can tell which group was tapped.
        holder.checkBox.setTag(groupPosition);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children must be selectable so the list forwards their clicks to ChildClickHandler.
        return true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb:
                // If the group is not fully selected, every item in it becomes selected; if it is,
                // every item is cleared. So 2 of 5 gives 5 selected, and 5 of 5 gives 0.
                int groupPosition = (Integer) ((ImageView) view).getTag();
                boolean select = SelectState.ALL_SELECTED != getGroupSelectionState(groupPosition);

                for (FileItem item : categories.getGroup(groupPosition)) {
                    item.selected = select;
                }
                notifyDataSetChanged();
                break;
            case R.id.r6:
                ChildTag tag = (ChildTag) view.getTag();

                // Toggles just this item and updates the icon at once. The full redraw also
                // refreshes the group's tri-state button.
                if (tag.item.selected) {
                    tag.item.selected = false;
                    ((ImageView) view).setImageResource(R.drawable.h2);
                } else {
                    tag.item.selected = true;
                    ((ImageView) view).setImageResource(R.drawable.h1);
                }
                notifyDataSetChanged();
                break;
        }

        // This runs after every click this listener receives, reporting a full recount of the
        // selection.
        listener.onSelectionCountChanged(getSelectedCount());
    }
}
