/*
 * Ends the unencrypted look path by hiding the progress dialog and opening DetailActivity on the
 * archive path with a null password.
 */
package net.lorrivel;

import explorer.detail.page.ui.DetailActivity;

class OpenPlainRunnable implements Runnable {

    final ZipOptionsDialog dialog;

    OpenPlainRunnable(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissProgress();
        DetailActivity.launch(dialog.context, dialog.file.getFile().getPath(), null);
    }
}
