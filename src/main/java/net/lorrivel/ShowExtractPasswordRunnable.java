/*
 * Replaces the progress dialog with a PasswordDialog for extraction. The callback holds this
 * runnable, so the entered password reaches this same ZipOptionsDialog's extractWithPassword.
 */
package net.lorrivel;

class ShowExtractPasswordRunnable implements Runnable {

    final ZipOptionsDialog dialog;

    ShowExtractPasswordRunnable(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissProgress();
        PasswordDialog passwordDialog = new PasswordDialog(dialog.activity);
        passwordDialog.setCallback(new ExtractPasswordCallback(this));
        passwordDialog.show();
    }
}
