/*
 * Connects the loader's progress events to the preview screen. Load start disables the list. Each
 * loaded batch is handed to the main thread as an AddItemsTask, and load end as an EnableViewTask.
 * A failure replaces the reader's dialog with one whose dismissal finishes the activity.
 */
package net.lorrivel;

import com.mobile.manager.file.explore.R;

import dnty.DocumentPreviewActivity;
import app.core.base.AppContext;

import java.util.ArrayList;

public class ReaderLoadCallback  implements PageLoadListener {

    final DocumentPreviewActivity reader;

    public ReaderLoadCallback( final DocumentPreviewActivity reader) {
        this.reader = reader;
    }

    @Override
    public void onLoadStart() {
        // The list stays disabled until the EnableViewTask posted by onLoadEnd runs.
        DocumentPreviewActivity.getRecyclerView(reader).setEnabled(false);
    }

    @Override
    public void onLoadFailed(String message) {
        DocumentPreviewActivity.setDialog(reader, new FileInfoDialog(reader, "nothing"));
        DocumentPreviewActivity.getDialog(reader).setTitleText(reader.getString(R.string.ky));
        DocumentPreviewActivity.getDialog(reader).setMessage("");
        DocumentPreviewActivity.getDialog(reader).setExtraText(reader.getString(R.string.l0));
        DocumentPreviewActivity.getDialog(reader).setConfirmText(reader.getString(R.string.kz));
        DocumentPreviewActivity.getDialog(reader).setOnDismissListener(new DismissFinishListener(this));
        DocumentPreviewActivity.getDialog(reader).show();
    }

    @Override
    public void onLoaded(ArrayList<String> items) {
        // The list and adapter are changed inside AddItemsTask on the main thread, because Android
        // views may only be updated there.
        AppContext.runOnMainThread(new AddItemsTask(this,items));
    }

    @Override
    public void onLoadEnd() {
        AppContext.runOnMainThread(new EnableViewTask(this));
    }
}
