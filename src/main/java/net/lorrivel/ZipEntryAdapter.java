/*
 * Backs a flat list view of archive entries held as ZipPreviewFileBean. Folder rows and file rows
 * are drawn differently, and each row has a check icon. Tapping the icon flips the entry's
 * selected flag through ZipEntryCheckListener, which redraws through this adapter and then calls
 * changeListener.
 */
package net.lorrivel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.util.List;

public class ZipEntryAdapter extends BaseAdapter {

    private List<ZipPreviewFileBean> entries;

    /**
     * Package-private so ZipEntryCheckListener can reach it. It may be null, in which case a tap
     * only redraws the list.
     */
    Refreshable changeListener;

    /**
     * Keeps the caller's list reference, so the caller's later changes appear after
     * notifyDataSetChanged.
     */
    public ZipEntryAdapter(List<ZipPreviewFileBean> list) {
        entries = list;
    }

    public ZipPreviewFileBean getEntry(int position) {
        return entries.get(position);
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ZipEntryViewHolder holder;
        if (convertView == null) {
            holder = new ZipEntryViewHolder(this);
            // The holder is stored as a tag keyed by the layout id, so a recycled row gets it back
            // without repeating the findViewById calls.
            convertView = View.inflate(parent.getContext().getApplicationContext(), R.layout.dg, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.rq);
            holder.nameView = (TextView) convertView.findViewById(R.id.rr);
            holder.sizeView = (TextView) convertView.findViewById(R.id.rs);
            holder.checkIcon = (ImageView) convertView.findViewById(R.id.rt);
            holder.divider = convertView.findViewById(R.id.ru);
            convertView.setTag(R.layout.dg, holder);
        } else {
            holder = (ZipEntryViewHolder) convertView.getTag(R.layout.dg);
        }

        ZipPreviewFileBean entry = getEntry(position);
        // Directories get a fixed icon and show only a date. Files get an icon chosen by
        // ImageLoader from the name, plus a line with the formatted size, a space, and the date.
        if (entry.isDirectory()) {
            holder.icon.setImageResource(R.drawable.hk);
        } else {
            ImageLoader.load(entry.getFileName(), holder.icon);
        }
        holder.nameView.setText(entry.getFileName());
        if (entry.isDirectory()) {
            holder.sizeView.setText(DateUtil.format(entry.getLastModifyTime()));
        } else {
            holder.sizeView.setText(SizeFormatter.format(entry.getSize()) + " " + DateUtil.format(entry.getLastModifyTime()));
        }
        // Hides the divider on the last row: with 5 entries, only position 4 hides it.
        holder.divider.setVisibility(position == getCount() - 1 ? View.GONE : View.VISIBLE);

        holder.checkIcon.setImageResource(entry.isSelected() ? R.drawable.h1 : R.drawable.h2);
        // A new listener for each bind keeps the click tied to the entry now shown in a possibly
        // recycled row.
        holder.checkIcon.setOnClickListener(new ZipEntryCheckListener(this, entry));

        return convertView;
    }

    public void setChangeListener(Refreshable listener) {
        changeListener = listener;
    }
}
