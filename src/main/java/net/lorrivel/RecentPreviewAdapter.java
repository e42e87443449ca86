/*
 * Lists the first three files of a non-media group, each with a thumbnail, name, check icon and
 * trailing more view. Tapping the check toggles selection through FileSelectListener. Tapping the
 * row opens the file through FileOpenListener, or shows the archive dialog for ZIP and RAR files,
 * which needs the Activity held here.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.List;

public class RecentPreviewAdapter extends BaseAdapter {
    Activity activity;
    RecentChangeListener listener;
    private final List<RecentFile> files;

    public RecentPreviewAdapter(Activity activity2, RecentGroup recentGroup) {
        this.activity = activity2;
        this.files = recentGroup.getFiles();
    }

    public RecentFile getFile(int i) {
        return this.files.get(i);
    }

    public void setChangeListener(RecentChangeListener recentChangeListener) {
        this.listener = recentChangeListener;
    }

    public int getCount() {
        // Caps the list at three rows; when there are more files, the group row's own more view
        // leads to the directory.
        return Math.min(3, this.files.size());
    }

    public Object getItem(int i) {
        return getFile(i);
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        FileViewHolder2 fileViewHolder2;
        Context applicationContext = viewGroup.getContext().getApplicationContext();
        if (view == null) {
            fileViewHolder2 = new FileViewHolder2(this);
            view = View.inflate(applicationContext, R.layout.cr, null);
            fileViewHolder2.container = view.findViewById(R.id.p4);
            fileViewHolder2.thumb = (ImageView) view.findViewById(R.id.p5);
            fileViewHolder2.name = (TextView) view.findViewById(R.id.p6);
            fileViewHolder2.check = (ImageView) view.findViewById(R.id.p7);
            fileViewHolder2.more = view.findViewById(R.id.p8);
            view.setTag(R.layout.cr, fileViewHolder2);
        } else {
            fileViewHolder2 = (FileViewHolder2) view.getTag(R.layout.cr);
        }
        RecentFile file = getFile(i);
        ImageLoader.load(file.getName(), fileViewHolder2.thumb);
        fileViewHolder2.name.setText(file.getName());
        fileViewHolder2.check.setImageResource(file.isSelected() ? R.drawable.h1 : R.drawable.h2);
        // With more than three files every shown row keeps its more view. Otherwise the view is
        // hidden on the last row only; for example, two files show it on row 0 and hide it on row
        // 1.
        if (this.files.size() > 3) {
            fileViewHolder2.more.setVisibility(0);
        } else {
            fileViewHolder2.more.setVisibility(i == getCount() + -1 ? 8 : 0);
        }
        // New listeners are set on each bind so a recycled row acts on the file it now shows.
        fileViewHolder2.check.setOnClickListener(new FileSelectListener(this, file));
        fileViewHolder2.container.setOnClickListener(new FileOpenListener(this, file, applicationContext));
        return view;
    }
}
