package net.lorrivel;

import android.app.Activity;

import com.mobile.manager.file.explore.R;

/**
 * Shown while the shared storage is mounted read-only.
 */
public class MoveDialog extends FileActionDialog {

    public MoveDialog(Activity activity) {
        super(activity, R.string.storage_check_read_only_title, R.string.storage_check_read_only_message);
    }
}
