/*
 * An input dialog listener for MainActivity. Cancel dismisses the dialog, and a checked result of
 * true also dismisses it.
 */
package net.lorrivel;

import com.mobile.manager.file.explore.R;

import main.ui.MainActivity;

public class ConfirmDialogListener implements InputListener {
    final MainActivity owner;

    public ConfirmDialogListener(MainActivity mainActivity) {
        this.owner = mainActivity;
    }

    @Override
    public void onCancel(InputDialog inputDialog) {
        inputDialog.dismiss();
    }

    @Override
    public void onFileChecked(InputDialog inputDialog, boolean z) {
        if (z) {
            inputDialog.dismiss();
        } else {
            // On false the dialog is left showing and toast kf explains why.
            PathUtils2.showToast(this.owner, R.string.kf);
        }
    }
}
