/*
 * Lays out a media group as rows of three thumbnails, each with a check icon. getCount gives one
 * row for up to three files and two rows otherwise, so at most six files appear, and cell c of row
 * r shows file r*3+c. Thumbnail taps open the file, check taps toggle its selection, and the sixth
 * cell carries the more label when the group has further files.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import model.IM;

import java.util.ArrayList;
import java.util.List;

public class RecentGridAdapter extends BaseAdapter {
    RecentChangeListener listener;
    /**
     * Snapshot of the files as IM entries, built once in the constructor in file order for
     * GridItemClickListener to pass to the opener. Each entry's selected flag is copied as a
     * boolean at construction time.
     */
    ArrayList<IM> items = new ArrayList<>();
    RecentGroup group;
    private final List<RecentFile> files;

    public RecentGridAdapter(RecentGroup recentGroup) {
        this.group = recentGroup;
        this.files = recentGroup.getFiles();
        this.items.clear();
        for (RecentFile next : this.files) {
            this.items.add(new IM(next.getPath(), 0, next.isSelected(), 0L));
        }
    }

    public RecentFile getFile(int i) {
        return this.files.get(i);
    }

    public void setChangeListener(RecentChangeListener recentChangeListener) {
        this.listener = recentChangeListener;
    }

    public int getCount() {
        // Example: four or five files give two rows, with row 1 only partly filled; three or fewer
        // files give one row.
        return this.files.size() > 3 ? 2 : 1;
    }

    public Object getItem(int i) {
        return getFile(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Context applicationContext = viewGroup.getContext().getApplicationContext();
        // The holder is stored under the layout id as the tag key, so a recycled row reuses the
        // views it already looked up.
        GridViewHolder gridViewHolder = null;
        if (view == null) {
            gridViewHolder = new GridViewHolder(this);
            view = View.inflate(applicationContext, R.layout.cs, null);
            gridViewHolder.thumbs[0] = (ImageView) view.findViewById(R.id.p9);
            gridViewHolder.thumbs[1] = (ImageView) view.findViewById(R.id.pa);
            gridViewHolder.thumbs[2] = (ImageView) view.findViewById(R.id.pc);
            gridViewHolder.checks[0] = (ImageView) view.findViewById(R.id.p_);
            gridViewHolder.checks[1] = (ImageView) view.findViewById(R.id.pb);
            gridViewHolder.checks[2] = (ImageView) view.findViewById(R.id.pd);
            gridViewHolder.moreText = (TextView) view.findViewById(R.id.pe);
            view.setTag(R.layout.cs, gridViewHolder);
        } else {
            gridViewHolder = (GridViewHolder) view.getTag(R.layout.cs);
        }
        int size = this.files.size();
        for (int i2 = 0; i2 < 3; i2++) {
            // Row 1, column 2 gives 1*3+2 = 5, the last cell the grid can show.
            int i3 = (i * 3) + i2;
            if (i3 < size) {
                RecentFile file = this.files.get(i3);
                ImageLoader2.getInstance(applicationContext).load(file.getPath(), gridViewHolder.thumbs[i2], R.drawable.h7);
                gridViewHolder.checks[i2].setImageResource(file.isSelected() ? R.drawable.h1 : R.drawable.h4);
                // The more label sits on the sixth cell and appears only when the group has further files.
                if (i3 == 5) {
                    gridViewHolder.moreText.setVisibility(this.group.hasMore() ? 0 : 8);
                    gridViewHolder.moreText.setOnClickListener(new MoreClickListener(this, applicationContext));
                }
                gridViewHolder.thumbs[i2].setOnClickListener(new GridItemClickListener(this, applicationContext, i3));
                gridViewHolder.checks[i2].setOnClickListener(new GridSelectListener(this, file));
            } else {
                // 8 is View.GONE, so empty cells take no space. For example, four files leave row
                // 1 showing only cell 3.
                gridViewHolder.thumbs[i2].setVisibility(8);
                gridViewHolder.checks[i2].setVisibility(8);
                if (i3 == 5) {
                    gridViewHolder.moreText.setVisibility(8);
                }
            }
        }
        return view;
    }
}
