/*
 * Renders file rows with a view-holder pattern, starting from the presenter's root list. Each row
 * shows a name, a folder entry count or file size with the modification time, an icon or
 * thumbnail, and a check mark. When the base class's isChecked accepts a row's path, the row shows
 * the primary-storage string or the uppercased name and hides the info and check mark. The
 * presenter is held weakly: its isSelected drives each check mark, and each mark gets a
 * SelectClickListener that reports taps back to it.
 */
package net.lorrivel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.lang.ref.WeakReference;

class FileListAdapter extends FileAdapterBase{
    WeakReference<FileBrowserModel> listener;

    FileListAdapter(Context context, FileBrowserModel listener) {
        super(context, listener == null ? null : listener.getRootFiles());
        this.listener = new WeakReference<>(listener);
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.d9,null);
            holder = new ItemHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.qu);
            holder.name = (TextView) convertView.findViewById(R.id.qv);
            holder.info = (TextView) convertView.findViewById(R.id.qw);
            holder.check = (ImageView) convertView.findViewById(R.id.qx);
            convertView.setTag(holder);
        } else {
            holder = (ItemHolder) convertView.getTag();
            // Clears the background left by the row's previous binding before the new icon is set.
            holder.icon.setBackgroundResource(0);
        }
        File file = getFile(position);
        if (isChecked(file.getAbsolutePath())) {
            holder.info.setVisibility(View.INVISIBLE);
            holder.check.setVisibility(View.INVISIBLE);
            boolean is = FileCreator.isPrimaryStorage(inflater.getContext(), file.getAbsolutePath());
            holder.name.setText(is ? inflater.getContext().getString(R.string.ih) : file.getName().toUpperCase());
        } else {
            holder.check.setVisibility(View.VISIBLE);
            holder.info.setVisibility(View.VISIBLE);
            holder.name.setText(file.getName());
        }
        if (holder.info != null) {
            String info ="";
            // Folder rows format R.string.i4 with their direct entry count (3 entries give 3), and
            // file rows format the byte size. The date is appended after a space.
            if (file.isDirectory()) {
                String[] files = file.list();
                // list() returns null for directories that cannot be read
                info += inflater.getContext().getString(R.string.i4, files == null ? 0 : files.length);
            } else {
                info += SizeFormatter.format(FileCreator.getSize(file));
            }
            info += " " + DateUtil.format(file.lastModified(), DateUtil.DATE_TIME);
            holder.info.setText(info);
        }
        if (file.isDirectory()) {
            if (isChecked(file.getAbsolutePath())) {
                boolean is = FileCreator.isPrimaryStorage(inflater.getContext(), file.getAbsolutePath());
                holder.icon.setImageResource(is ? R.drawable.jq : R.drawable.jr);
            } else {
                holder.icon.setImageResource(R.drawable.hk);
            }
        } else {
            loadThumbnail(file.getAbsolutePath(), holder.icon);
        }
        if (listener != null && listener.get() != null) {
            if (listener.get().isSelected(file)) {
                holder.check.setSelected(true);
            } else {
                holder.check.setSelected(false);
            }

            // A new listener is bound per call with the current position, so a recycled row
            // reports the file it now shows.
            holder.check.setTag(position);
            holder.check.setOnClickListener(new SelectClickListener(this, holder,position));
        }
        return convertView;
    }

}
