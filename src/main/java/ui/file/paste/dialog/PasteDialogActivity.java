package ui.file.paste.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mobile.manager.file.explore.R;

import net.lorrivel.BaseActivity;
import net.lorrivel.FileClipboard;
import net.lorrivel.FileInfoDialog;
import net.lorrivel.FileOptionCallback;
import net.lorrivel.FileOptionDialog;

import java.util.ArrayList;

/**
 * Asks how a paused paste goes on and answers the task through FileClipboard: dialog_type 1, an
 * item of the same name exists (replace or skip); 2, a folder would go into its own sub-folder
 * (skip it, or cancel the paste by leaving the dialog); 3 reports what could not be pasted.
 */
public class PasteDialogActivity extends BaseActivity implements FileOptionCallback,
        DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private String path;
    private boolean skipOnDismiss;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dialog dialog;
        switch (getIntent().getIntExtra("dialog_type", 0)) {
            case 1:
                path = getIntent().getStringExtra("paste_duplicate_file_path");
                // "Apply to all" is offered only when more than one item is pasted.
                dialog = new FileOptionDialog(this, path,
                        getIntent().getBooleanExtra("paste_duplicate_file_is_single", true), this);
                break;
            case 2:
                path = getIntent().getStringExtra("paste_sub_folder_source_path");
                skipOnDismiss = true;
                FileInfoDialog info = new FileInfoDialog(this, path);
                info.setTitleText(getString(R.string.paste_sub_folder_title));
                info.setMessage(getString(R.string.paste_sub_folder, path));
                info.setExtraVisible(false);
                dialog = info;
                break;
            case 3:
                ArrayList<String> failed = getIntent().getStringArrayListExtra("paste_failed_source_path");
                FileInfoDialog report = new FileInfoDialog(this, getIntent().getStringExtra("paste_failed_dest_path"));
                report.setTitleText(getString(R.string.paste_failed_title));
                report.setMessage(getString(R.string.paste_failed, failed.size(),
                        getIntent().getStringExtra("paste_failed_dest_path")));
                report.setExtraVisible(false);
                dialog = report;
                break;
            default:
                finish();
                return;
        }
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        dialog.show();
    }

    // Replace.
    @Override
    public void onPrimary(FileOptionDialog dialog, boolean checked) {
        FileClipboard.getInstance().finishTask(path, true, checked);
        dialog.dismiss();
    }

    // Skip.
    @Override
    public void onSecondary(FileOptionDialog dialog, boolean checked) {
        FileClipboard.getInstance().finishTask(path, false, checked);
        dialog.dismiss();
    }

    // Back or a touch outside stops the paste.
    @Override
    public void onCancel(DialogInterface dialog) {
        skipOnDismiss = false;
        FileClipboard.getInstance().cancelTask(path);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The folder that can't go into itself is skipped and the paste goes on.
        if (skipOnDismiss) {
            FileClipboard.getInstance().finishTask(path, false, false);
        }
        finish();
    }
}
