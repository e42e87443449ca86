package net.lorrivel;

import android.app.Activity;

import com.mobile.manager.file.explore.R;

/**
 * Shown while the storage permission is missing.
 */
public class NewFileDialog extends FileActionDialog {

    public NewFileDialog(Activity activity) {
        super(activity, R.string.storage_check_permission_title, R.string.storage_check_permission_message);
    }
}
