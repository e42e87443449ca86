/*
 * Events from RenameDialog2: onRename with its path, and onConfirm from its other button.
 */
package net.lorrivel;

public interface RenameDialogCallback {

    public void onRename(RenameDialog2 renameDialog2, String name);

    public void onConfirm(RenameDialog2 renameDialog2);
}
