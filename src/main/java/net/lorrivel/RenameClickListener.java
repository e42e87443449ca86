/*
 * Validates a new name typed into RenameDialog and applies it. It rejects an empty name or one
 * with disallowed characters, builds the target in the same parent folder, keeps a file's
 * extension, and refuses a target that already exists. Errors go to the dialog's showError. When a
 * rename is attempted, it posts a RENAME event if the rename succeeded, passes both paths to the
 * media scanner, and reports the result through onRenamed.
 */
package net.lorrivel;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;

import com.mobile.manager.file.explore.R;

import app.core.base.AppContext;

import java.io.File;

class RenameClickListener implements View.OnClickListener {
    final RenameDialog dialog;
    final File file;

    final Activity activity;
    final FileOperationCallback callback;

    RenameClickListener(RenameDialog RenameDialog, File file, Activity activity, FileOperationCallback fileOpreationCallback) {
        this.dialog = RenameDialog;
        this.file = file;
        this.activity = activity;
        this.callback = fileOpreationCallback;
    }

    @Override
    public void onClick(View v) {
        // A null file, or one deleted since the dialog opened, ends with the ez error.
        if (file != null && file.exists()) {
            boolean isDir = file.isDirectory();
            if (dialog.input != null) {
                String newName = dialog.input.getText().toString();
                // ew is shown for folders and eu for files.
                if (TextUtils.isEmpty(newName)) {
                    dialog.showError(activity.getString(isDir ? R.string.ew : R.string.eu));

                } else {
                    // Names must not contain special characters; folder names also exclude '.'
                    if (!newName.matches(isDir
                            ? "^[^~!@#$%^&*+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{\\}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]{1,}"
                            : "^[^~!@#$%^&*+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{\\}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]{1,}")) {
                        // Each character is tested alone against the same pattern, and each
                        // rejected character is listed once, comma-separated. For a file, the
                        // input a/b?/ gives /,? in the ev message.
                        String error="";
                        for (int i=0;i<newName.length();i++) {
                            String ch = String.valueOf(newName.charAt(i));
                            if (!ch.matches(isDir
                                    ? "^[^~!@#$%^&*+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{\\}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]{1,}"
                                    : "^[^~!@#$%^&*+=|{}':;',\\[\\]<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{\\}\u3010\u3011\u2018\uff1b\uff1a\u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]{1,}")) {
                                if(!error.contains(ch)) {
                                    if(error.length()>0){
                                        error+=",";
                                    }
                                    error += ch;
                                }
                            }
                        }
                        dialog.showError(isDir ? activity.getString(R.string.ex,error) : activity.getString(R.string.ev,error));
                    } else {
                        String path = file.getParentFile().getAbsolutePath();
                        String name = file.getName();
                        // With no dot, lastIndexOf is -1, so this yields the whole name;
                        // keepExtension is then false, so it is not used.
                        String extension = name.substring(name.lastIndexOf(".") + 1, name.length());
                        // Folders and names without a dot have no extension to keep
                        boolean keepExtension = !isDir && name.lastIndexOf(".") >= 0;
                        // Example: photo.jpg renamed to trip becomes trip.jpg in the same folder,
                        // while a folder a.b renamed to c becomes c.
                        File newFile = new File(path + File.separator + newName + (keepExtension ? "." + extension : ""));
                        // An existing target gets the f0 error, and no rename is attempted.
                        if (newFile.exists()) {
                            dialog.showError(dialog.getString2(R.string.f0));
                        } else {
                            boolean result = FileCreator.rename(file, newFile.getAbsolutePath());
                            if (result) {
                                // Only a successful rename is posted on the event bus; the scan
                                // and the callback run either way.
                                EventBusHolder.getDefault().post(new FileOperation(file, newFile, FileOperationType.RENAME));
                            }
                            String paths[] = new String[2];
                            paths[0] = file.getAbsolutePath();
                            paths[1] = newFile.getAbsolutePath();
                            // Both the old and the new path are passed to the media scanner, with
                            // no MIME types and no completion listener.
                            MediaScannerConnection.scanFile(AppContext.getContext(), paths, null, null);
                            // callback may be null; in that case only the event bus learns of a
                            // success.
                            if (callback != null) {
                                callback.onRenamed(dialog, result);
                            }
                        }
                    }
                }
            }
        } else {
            dialog.showError(dialog.getString2(R.string.ez));
        }
    }
}
