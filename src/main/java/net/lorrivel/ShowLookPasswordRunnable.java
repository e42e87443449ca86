/*
 * Replaces the progress dialog with a PasswordDialog for the look action. The callback holds this
 * runnable, so the entered password opens this same dialog's archive in DetailActivity.
 */
package net.lorrivel;

class ShowLookPasswordRunnable implements Runnable {

    final ZipOptionsDialog dialog;

    ShowLookPasswordRunnable(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissProgress();
        PasswordDialog passwordDialog = new PasswordDialog(dialog.activity);
        passwordDialog.setCallback(new OpenWithPasswordCallback(this));
        passwordDialog.show();
    }
}
