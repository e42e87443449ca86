/*
 * Shows the properties of one file or folder: type, name, absolute path, last-modified date, size,
 * and for folders the count of subfolders and files. Size and count are computed off the main
 * thread by FileSizeTask and FolderCountTask. Those tasks post their results back to the text
 * views, which first show the dw placeholder. A null or missing file leaves the dialog without
 * content, because nothing is inflated or set.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

import java.io.File;

public class FilePropertiesDialog extends ContentWrapDialog {

    public FilePropertiesDialog(Activity activity, File file, final PropertiesCallback callback) {
        super(activity, true);
        if(file!=null&&file.exists()) {
            View view = View.inflate(activity, R.layout.c4, null);
            TextView message1 = (TextView) view.findViewById(R.id.lx);
            if (message1 != null) {
                message1.getPaint().setAntiAlias(true);
                // f8 labels a folder and f7 labels a file.
                if (file.isDirectory()) {
                    message1.setText(R.string.f8);
                } else {
                    message1.setText(R.string.f7);
                }
            }
            TextView message2 = (TextView) view.findViewById(R.id.lz);
            if (message2 != null) {
                message2.getPaint().setAntiAlias(true);
                message2.setText(file.getName());
            }
            TextView message3 = (TextView) view.findViewById(R.id.m1);
            if (message3 != null) {
                message3.getPaint().setAntiAlias(true);
                message3.setText(file.getAbsolutePath());
            }
            TextView message4 = (TextView) view.findViewById(R.id.m3);
            if (message4 != null) {
                message4.getPaint().setAntiAlias(true);
                // lastModified is in milliseconds since the epoch and is 0 if the file has gone;
                // DateUtil.formatDate turns it into text.
                message4.setText(DateUtil.formatDate(file.lastModified()));
            }
            TextView message5 = (TextView) view.findViewById(R.id.m5);
            if (message5 != null) {
                message5.getPaint().setAntiAlias(true);
                // The task writes the formatted size into message5 on the main thread once
                // FileCreator.getSize returns.
                FileSizeTask task = new FileSizeTask(FilePropertiesDialog.this,file,message5);
                AppContext.runInBackground(task);
                message5.setText(R.string.dw);
            }
            TextView message6 = (TextView) view.findViewById(R.id.m6);
            if (message6 != null) {
                message6.getPaint().setAntiAlias(true);
                // The m6 label only applies to folders, so files hide it, just as they hide the m7
                // count.
                if (!file.isDirectory()) {
                    message6.setVisibility(View.GONE);
                }
            }
            final TextView message7 = (TextView) view.findViewById(R.id.m7);
            if (message7 != null) {
                message7.getPaint().setAntiAlias(true);
                if (file.isDirectory()) {
                    FolderCountTask task = new FolderCountTask(FilePropertiesDialog.this,file,message7,activity);
                    AppContext.runInBackground(task);
                    message7.setText(R.string.dw);
                } else {
                    message7.setVisibility(View.GONE);
                }
            }
            TextView message8 = (TextView) view.findViewById(R.id.m8);
            if (message8 != null) {
                message8.getPaint().setAntiAlias(true);
                // The m8 view reports through PropertiesCallback.onClose; the dialog does not
                // dismiss itself here.
                message8.setOnClickListener(new PropertiesCloseListener(FilePropertiesDialog.this, callback));
            }
            super.setContentView(view);
        }
    }
}
