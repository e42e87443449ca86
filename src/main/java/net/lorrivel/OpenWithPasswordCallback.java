/*
 * Receives the password typed for the look action and opens DetailActivity on the archive path
 * with it. It reaches the dialog through the ShowLookPasswordRunnable that created this callback.
 */
package net.lorrivel;

import explorer.detail.page.ui.DetailActivity;

class OpenWithPasswordCallback implements PasswordCallback {

    final ShowLookPasswordRunnable owner;

    OpenWithPasswordCallback(ShowLookPasswordRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onPasswordEntered(String password) {
        DetailActivity.launch(owner.dialog.context, owner.dialog.file.getFile().getPath(), password);
    }
}
