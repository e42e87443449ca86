/*
 * Ends the unencrypted extract path by hiding the progress dialog and then extracting with a null
 * password.
 */
package net.lorrivel;

class ExtractPlainRunnable implements Runnable {

    final ZipOptionsDialog dialog;

    ExtractPlainRunnable(ZipOptionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismissProgress();
        dialog.extractWithPassword(null);
    }
}
