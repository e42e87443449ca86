package net.lorrivel;

/**
 * Told whether the user confirmed a dialog.
 */
public interface ConfirmCallback {
    void onConfirm(boolean confirmed);
}
