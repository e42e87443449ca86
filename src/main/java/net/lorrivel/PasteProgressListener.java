/*
 * onEditAction passes this to FileClipboard.startTask. It forwards each progress value to the
 * presenter's view as a progress dialog while the view exists, and logs the path of each processed
 * file.
 */
package net.lorrivel;

import java.io.File;

class PasteProgressListener implements FileOperationListener{
    final FileBrowserPresenter presenter;

    PasteProgressListener(FileBrowserPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProgress(long progress) {
        if (presenter.view != null) {
            presenter.view.showProgressDialog(progress);
        }
    }

    @Override
    public void onFileProcessed(File file) {
        DebugConfig.log("tester", "on paste: " + file.getAbsolutePath());
    }
}
