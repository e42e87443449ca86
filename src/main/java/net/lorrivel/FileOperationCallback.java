/*
 * Rename dialog events: onConfirm for a plain click, and onRenamed with whether the rename
 * succeeded.
 */
package net.lorrivel;

public interface FileOperationCallback {

    public void onConfirm(RenameDialog RenameDialog);

    public void onRenamed(RenameDialog RenameDialog, boolean isSuccess);
}
