package net.lorrivel;

/**
 * Receives the two buttons of FileSizeDialog.
 */
public interface ConfirmDialogListener2 {

    void onConfirm(FileSizeDialog dialog);

    void onCancel(FileSizeDialog dialog);
}
