/*
 * Replaces the progress dialog with a FileInfoDialog that names the archive and hides its extra
 * line.
 */
package net.lorrivel;

class ShowInfoRunnable implements Runnable {

    final ZipOptionsDialog dialog;

    ShowInfoRunnable(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Does nothing if the progress dialog is already gone, so dismissing it beforehand
        // suppresses the message.
        if ((null != dialog.progressDialog) && dialog.progressDialog.isShowing()) {
            dialog.dismissProgress();
            FileInfoDialog dialog2 = new FileInfoDialog(dialog.activity, dialog.file.getName());
            dialog2.setExtraVisible(false);
            dialog2.show();
        }
    }
}
