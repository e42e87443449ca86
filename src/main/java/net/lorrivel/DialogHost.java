package net.lorrivel;

/**
 * The screen that StorageChecker drives: its three storage dialogs, the permission state, the help
 * screen and the system back.
 */
public interface DialogHost {
    void dismissFirstDialog();

    void showNewFileDialog(DialogListener listener);

    void dismissDeleteDialog();

    void showDeleteDialog(DialogListener listener);

    void dismissMoveDialog();

    void showMoveDialog(DialogListener listener);

    boolean isStoragePermitted();

    void openHelp();

    void performSystemBack();
}
