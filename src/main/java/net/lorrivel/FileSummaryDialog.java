/*
 * Summary dialog for a list of files. It shows the dw placeholder for the total size and the item
 * counts, starts a FileStatsTask in the background to compute them, and wires the lr view to
 * SummaryCallback.onConfirm. A null or empty list builds nothing and sets no content.
 */
package net.lorrivel;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

import java.io.File;
import java.util.ArrayList;

public class FileSummaryDialog extends ContentWrapDialog {
    public FileSummaryDialog(Activity activity, ArrayList<File> files, final SummaryCallback callback) {
        super(activity, true);
        if(files!=null&&files.size()>0) {
            View content = View.inflate(activity, R.layout.c2, null);
            TextView message1 = (TextView) content.findViewById(R.id.lm);
            if (message1 != null) {
                message1.getPaint().setAntiAlias(true);
            }
            TextView message2 = (TextView) content.findViewById(R.id.ln);
            if (message2 != null) {
                message2.getPaint().setAntiAlias(true);
            }
            // Final so the same reference can be handed to the background task, which writes the
            // total size here.
            final TextView message3 = (TextView) content.findViewById(R.id.lo);
            if (message3 != null) {
                message3.getPaint().setAntiAlias(true);
                message3.setText(R.string.dw);
            }
            TextView message4 = (TextView) content.findViewById(R.id.lp);
            if (message4 != null) {
                message4.getPaint().setAntiAlias(true);
            }
            // Receives the folder and file counts from the task; this view and message3 may be
            // null, which FileStatsUpdater checks.
            final TextView message5 = (TextView) content.findViewById(R.id.lq);
            if (message5 != null) {
                message5.getPaint().setAntiAlias(true);
                message5.setText(R.string.dw);
            }
            TextView message6 = (TextView) content.findViewById(R.id.lr);
            if (message6 != null) {
                message6.getPaint().setAntiAlias(true);
                message6.setOnClickListener(new SummaryClickListener(FileSummaryDialog.this, callback));
            }
            // The task starts before setContentView. It writes only through the main thread, and
            // the views it writes to were already inflated above.
            FileStatsTask task = new FileStatsTask(FileSummaryDialog.this,files,message3,message5,activity);
            AppContext.runInBackground(task);
            super.setContentView(content);
        }
    }
}
