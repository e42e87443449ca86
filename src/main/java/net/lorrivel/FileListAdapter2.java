/*
 * Adapter of the documents list: each DocGroup is a group row with a select-all check and each
 * DocFile a child row with its own check. A tap on a check goes to a listener. The group's state
 * is then recomputed from its children, the list redrawn, and the total selected count over all
 * groups passed to the ItemIndexListener. That count is taken afresh from the flags each time.
 */
package net.lorrivel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.Date;
import java.util.List;

import model.DocFile;

/**
 * Adapter of the documents screen: a group row per kind with its select-all check, a child row per
 * document with its own check. Every change of selection reports the selected count.
 */
public class FileListAdapter2 extends ExpandableAdapter<DocGroup> {

    /**
     * Receives the selected count; while it is null, counts are computed but not delivered.
     */
    private ItemIndexListener indexListener;

    public FileListAdapter2(List<DocGroup> groups) {
        super(groups);
    }

    void setIndexListener(ItemIndexListener listener) {
        this.indexListener = listener;
    }

    /**
     * Sets the group's state from its children, then reports the selected count.
     */
    static void updateGroupState(FileListAdapter2 adapter, DocGroup group) {
        // The state is set before the redraw, so the group's check shows the new state.
        adapter.computeState(group);
        adapter.notifyDataSetChanged();
        adapter.reportCount();
    }

    private void computeState(DocGroup group) {
        int selected = 0;
        for (DocFile doc : group.getItems()) {
            if (doc.selected) selected++;
        }
        // Zero is tested first, so an empty group is NONE_SELECTED, not ALL_SELECTED; 2 of 5
        // selected gives MULT_SELECTED.
        if (selected == 0) {
            group.selectState = SelectState.NONE_SELECTED;
        } else if (selected == group.size()) {
            group.selectState = SelectState.ALL_SELECTED;
        } else {
            group.selectState = SelectState.MULT_SELECTED;
        }
    }

    private void reportCount() {
        int count = 0;
        for (DocGroup group : items) {
            for (DocFile doc : group.getItems()) {
                if (doc.selected) count++;
            }
        }
        if (indexListener != null) {
            indexListener.onIndexChanged(count);
        }
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole group list; group states are not recomputed, so they stay as set on the
     * groups passed in.
     */
    public void update(List<DocGroup> groups, boolean expandAll) {
        this.items = groups;
        notifyDataSetChanged();
        reportCount();
    }

    /**
     * Recomputes every group's state and reports the count without redrawing; refresh does the
     * redraw.
     */
    public void updateSelection() {
        for (DocGroup group : items) {
            computeState(group);
        }
        reportCount();
    }

    public void reset() {
        updateSelection();
    }

    @Override
    public View newGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.db, parent, false);
        }
        DocGroup group = getItem(groupPosition);
        // A group with nothing to show hides its row; the wrapper shows a reused row again.
        view.setVisibility(group.showHeader ? View.VISIBLE : View.GONE);
        view.setTag(R.id.a0, !group.showHeader);
        ((TextView) view.findViewById(R.id.ra)).setText(group.name + "(" + group.size() + ")");
        ImageView check = (ImageView) view.findViewById(R.id.rb);
        // One drawable per select state: all, some, none.
        check.setImageResource(group.selectState == SelectState.ALL_SELECTED ? R.drawable.h1
                : group.selectState == SelectState.MULT_SELECTED ? R.drawable.h5 : R.drawable.h2);
        // A new listener on each bind, so a reused row acts on the group it now shows.
        check.setOnClickListener(new SelectAllListener(this, group));
        return view;
    }

    @Override
    public View newChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.da, parent, false);
        }
        DocGroup group = getItem(groupPosition);
        // doc.date holds milliseconds and doc.size a decimal byte string, as DocStore fills them,
        // so the detail line can pass them to Date and Long.parseLong.
        DocFile doc = group.get(childPosition);
        view.findViewById(R.id.r4).setBackgroundResource(childPosition == 0 ? R.drawable.ar : R.drawable.aq);
        ImageView icon = (ImageView) view.findViewById(R.id.r5);
        // doc.type comes from DocStore.typeOf: 1 txt, 2 pdf; every other kind shares one icon.
        icon.setImageResource(doc.type == 1 ? R.drawable.kg : doc.type == 2 ? R.drawable.k1 : R.drawable.ha);
        ((TextView) view.findViewById(R.id.r7)).setText(doc.name);
        ((TextView) view.findViewById(R.id.r8)).setText(DateUtil.formatDate(new Date(doc.date)) + "   "
                + SizeFormatter.formatSize(Long.parseLong(doc.size)));
        // The two divider views swap: r9 shows under every child but the last, r_ only under the
        // last.
        view.findViewById(R.id.r9).setVisibility(isLastChild ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.r_).setVisibility(isLastChild ? View.VISIBLE : View.GONE);
        ImageView check = (ImageView) view.findViewById(R.id.r6);
        check.setImageResource(doc.selected ? R.drawable.h1 : R.drawable.h2);
        check.setOnClickListener(new FileCheckListener(this, doc, group));
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true for every child, so taps on document rows are delivered.
        return true;
    }
}
