package net.lorrivel;

import android.app.Activity;

import com.mobile.manager.file.explore.R;

/**
 * Shown while no shared storage is mounted.
 */
public class DeleteDialog extends FileActionDialog {

    public DeleteDialog(Activity activity) {
        super(activity, R.string.storage_check_unmounted_title, R.string.storage_check_unmounted_message);
    }
}
