/*
 * Connects a running MoveTask to the user interface in the same way the copy listener does for
 * copies. Progress goes to a weakly held FileOperationListener. Duplicate and sub-folder conflicts
 * park the task in FileClipboard.pendingTasks under the conflicting item's absolute path and open
 * PasteDialogActivity with that path. The user's answer later resumes or cancels the task through
 * FileClipboard. Failures report the unmoved files and mark the operation as a move.
 */
package net.lorrivel;

import android.content.Intent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.base.AppContext;
import ui.file.paste.dialog.PasteDialogActivity;

class MoveTaskListener implements MoveCallback {
    /**
     * Weak so the listening screen can be collected mid-move, and get() may return null at any
     * time.
     */
    final WeakReference listenerRef;
    final FileClipboard clipboard;

    MoveTaskListener(FileClipboard clipboard, WeakReference listenerRef) {
        this.clipboard = clipboard;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onFileProcessed(File file) {
        FileOperationListener listener = (FileOperationListener) listenerRef.get();
        if (listener != null) {
            listener.onFileProcessed(file);
        }
    }

    @Override
    public void onSubFolderConflict(MoveTask task, File folder, String destPath) {
        // The first conflict from either listener creates the shared map.
        if (clipboard.pendingTasks == null) {
            clipboard.pendingTasks = new HashMap<>();
        }
        // The key must equal the path sent in the intent, since the dialog's answer is looked up
        // by it.
        clipboard.pendingTasks.put(folder.getAbsolutePath(), task);
        Intent i = new Intent(AppContext.getContext(), PasteDialogActivity.class);
        // The new-task flag is needed to start an activity from the application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("dialog_type", 2);
        i.putExtra("paste_sub_folder_source_path", folder.getAbsolutePath());
        AppContext.getContext().startActivity(i);
    }

    @Override
    public void onDuplicateFile(MoveTask task, File currentProcessingFile,
                                         ArrayList<File> allFiles) {
        if (clipboard.pendingTasks == null) {
            clipboard.pendingTasks = new HashMap<>();
        }
        clipboard.pendingTasks.put(currentProcessingFile.getAbsolutePath(), task);
        Intent i = new Intent(AppContext.getContext(), PasteDialogActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("dialog_type", 1);
        i.putExtra("paste_duplicate_file_path",
                currentProcessingFile.getAbsolutePath());
        // True only for a single-file move. For example, allFiles of size 1 gives true and size 2
        // gives false.
        i.putExtra("paste_duplicate_file_is_single",
                allFiles.size() == 1);
        AppContext.getContext().startActivity(i);
    }

    @Override
    public void onPasteFailed(MoveTask task, Boolean destFileIsDir, ArrayList<File> cutFiles) {
        // The dialog shows only for a non-directory destination with at least one file listed.
        // destFileIsDir must be non-null because it is unboxed.
        if (!destFileIsDir && cutFiles != null && cutFiles.size() > 0) {
            ArrayList<String> filePaths = new ArrayList<>();
            for (File file : cutFiles) {
                filePaths.add(file.getAbsolutePath());
            }
            Intent i = new Intent(AppContext.getContext(), PasteDialogActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("dialog_type", 3);
            i.putExtra("paste_failed_source_path",
                    filePaths);
            // false marks this failure as a move, where the copy listener sends true.
            i.putExtra("paste_failed_is_copy", false);
            i.putExtra("paste_failed_dest_path", task.getDestPath());
            AppContext.getContext().startActivity(i);
        }
    }
}
