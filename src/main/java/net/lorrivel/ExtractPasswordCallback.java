/*
 * Passes the password typed into PasswordDialog to the owning ZipOptionsDialog's
 * extractWithPassword, reaching the dialog through the ShowExtractPasswordRunnable that created
 * this callback.
 */
package net.lorrivel;

class ExtractPasswordCallback implements PasswordCallback {

    final ShowExtractPasswordRunnable owner;

    ExtractPasswordCallback(ShowExtractPasswordRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPasswordEntered(String password) {
        owner.dialog.extractWithPassword(password);
    }
}
