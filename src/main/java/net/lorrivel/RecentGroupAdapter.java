/*
 * Top-level list of recent groups. Each row shows the group's directory name and a type label,
 * then embeds a nested ListView. Media groups get a RecentGridAdapter sized by a fixed row-height
 * formula, and other groups get a RecentPreviewAdapter sized by measuring each row. The shared
 * change listener is handed to each nested adapter, and taps on the header or the more view open
 * the group's directory.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.List;

public class RecentGroupAdapter extends BaseAdapter {
    private Activity activity;
    private RecentChangeListener listener;
    private List<RecentGroup> groups;

    public RecentGroupAdapter(Activity activity2, List<RecentGroup> list) {
        this.activity = activity2;
        this.groups = list;
    }

    /**
     * Sets the nested list's height to its row count times one grid row: a third of the screen
     * width minus 30 dp, plus 2 dp. Example: if dpToPx maps 30 dp to 90 px and 2 dp to 6 px, a
     * 1080 px wide screen gives (1080-90)/3 + 6 = 336 px per row, or 672 px for two rows.
     */
    private void updateListHeight(Context context, ListView listView) {
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = listView.getAdapter().getCount() * (DimensionUtils.dpToPx(2.0f) + ((context.getResources().getDisplayMetrics().widthPixels - DimensionUtils.dpToPx(30.0f)) / 3));
        listView.setLayoutParams(layoutParams);
    }

    /**
     * Sums each row's height measured with unconstrained specs (0 is MeasureSpec.UNSPECIFIED),
     * adding 50 dp instead for any row that throws. It then adds the dividers between rows; for
     * example, three rows of 100 px with 2 px dividers give 300 + 2*2 = 304 px.
     */
    private void measureListHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int i = 0;
            for (int i2 = 0; i2 < adapter.getCount(); i2++) {
                // No recycled view is passed, so every call inflates a new row just for measuring.
                View view = adapter.getView(i2, null, listView);
                try {
                    view.measure(0, 0);
                    i += view.getMeasuredHeight();
                } catch (Exception e) {
                    i += DimensionUtils.dpToPx(50.0f);
                    e.printStackTrace();
                }
            }
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            layoutParams.height = i + (listView.getDividerHeight() * (adapter.getCount() - 1));
            listView.setLayoutParams(layoutParams);
        }
    }

    public RecentGroup getGroup(int i) {
        return this.groups.get(i);
    }

    public void setChangeListener(RecentChangeListener recentChangeListener) {
        this.listener = recentChangeListener;
    }

    public int getCount() {
        return this.groups.size();
    }

    public Object getItem(int i) {
        return getGroup(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Context applicationContext = viewGroup.getContext().getApplicationContext();
        GroupViewHolder2 groupViewHolder2 = null;
        if (view == null) {
            groupViewHolder2 = new GroupViewHolder2(this);
            view = View.inflate(applicationContext, R.layout.d_, null);
            groupViewHolder2.container = view.findViewById(R.id.qy);
            groupViewHolder2.title = (TextView) view.findViewById(R.id.qz);
            groupViewHolder2.subtitle = (TextView) view.findViewById(R.id.r0);
            groupViewHolder2.list = (ListView) view.findViewById(R.id.r1);
            groupViewHolder2.more = view.findViewById(R.id.r2);
            groupViewHolder2.divider = view.findViewById(R.id.r3);
            view.setTag(R.layout.d_, groupViewHolder2);
        } else {
            groupViewHolder2 = (GroupViewHolder2) view.getTag(R.layout.d_);
        }
        RecentGroup recentGroup = getGroup(i);
        groupViewHolder2.title.setText(recentGroup.getName2());
        groupViewHolder2.subtitle.setText(RecentFileUtils.getTypeLabel(applicationContext, recentGroup.getType()));
        // A fresh nested adapter is created on every bind, so a recycled row never keeps another
        // group's adapter.
        if (recentGroup.isMedia()) {
            RecentGridAdapter recentGridAdapter = new RecentGridAdapter(recentGroup);
            groupViewHolder2.list.setAdapter(recentGridAdapter);
            recentGridAdapter.setChangeListener(this.listener);
            updateListHeight(applicationContext, groupViewHolder2.list);
        } else {
            RecentPreviewAdapter recentPreviewAdapter = new RecentPreviewAdapter(this.activity, recentGroup);
            groupViewHolder2.list.setAdapter(recentPreviewAdapter);
            recentPreviewAdapter.setChangeListener(this.listener);
            measureListHeight(groupViewHolder2.list);
        }
        // The more view shows only for non-media groups with more than three files; media groups
        // use the label inside the grid instead.
        groupViewHolder2.more.setVisibility((recentGroup.isMedia() || !recentGroup.hasMore()) ? 8 : 0);
        // Only the last group's row shows its divider.
        if (i == getCount() - 1) {
            groupViewHolder2.divider.setVisibility(0);
        } else {
            groupViewHolder2.divider.setVisibility(8);
        }
        groupViewHolder2.container.setOnClickListener(new GroupTitleClickListener(this, recentGroup));
        groupViewHolder2.more.setOnClickListener(new GroupFooterClickListener(this, recentGroup));
        return view;
    }
}
