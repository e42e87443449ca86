/*
 * Connects a running CopyTask to the user interface. Per-file progress goes to a
 * FileOperationListener that is held only weakly. Conflicts and failures are surfaced through
 * PasteDialogActivity. On a conflict, the paused task is stored in the shared
 * FileClipboard.pendingTasks under the absolute path of the conflicting item, and the dialog is
 * launched with that same path. FileClipboard.finishTask and cancelTask look up a task by that
 * path, remove it, and resume or cancel it.
 */
package net.lorrivel;

import android.content.Intent;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.core.base.AppContext;
import ui.file.paste.dialog.PasteDialogActivity;

class CopyTaskListener implements CopyCallback {
    /**
     * Held weakly so the listening screen can be collected while the copy still runs. Every use
     * must null-check get().
     */
    final WeakReference listenerRef;
    final FileClipboard clipboard;

    CopyTaskListener(FileClipboard clipboard, WeakReference listenerRef) {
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
    public void onSubFolderConflict(CopyTask task, File folder, String destPath) {
        // The map is shared with MoveTaskListener and stays null until some task hits its first
        // conflict, so whichever listener comes first creates it.
        if (clipboard.pendingTasks == null) {
            clipboard.pendingTasks = new HashMap<>();
        }
        // The key must match the path put in the intent below, because the answer reaches
        // FileClipboard with that path.
        clipboard.pendingTasks.put(folder.getAbsolutePath(), task);
        // FLAG_ACTIVITY_NEW_TASK is set because the dialog is started from the application context
        // rather than from an activity.
        Intent i = new Intent(AppContext.getContext(), PasteDialogActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // dialog_type tells PasteDialogActivity which prompt to show: 1 for a duplicate file, 2
        // for a sub-folder conflict, 3 for a failed paste.
        i.putExtra("dialog_type", 2);
        i.putExtra("paste_sub_folder_source_path", folder.getAbsolutePath());
        AppContext.getContext().startActivity(i);
    }

    @Override
    public void onDuplicateFile(CopyTask task, File currentProcessingFile,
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
        // True only when the copy has exactly one file. For example, an allFiles of size 1 gives
        // true and size 3 gives false.
        i.putExtra("paste_duplicate_file_is_single",
                allFiles.size() == 1);
        AppContext.getContext().startActivity(i);
    }

    @Override
    public void onPasteFailed(CopyTask task, Boolean destFileIsDir, ArrayList<File> copiedFiles) {
        // The failure dialog appears only when the destination is not a directory and at least one
        // copied file is known. Otherwise nothing is shown. destFileIsDir is unboxed here, so it
        // must be non-null.
        if (!destFileIsDir && copiedFiles != null && copiedFiles.size() > 0) {
            ArrayList<String> filePaths = new ArrayList<>();
            for (File file : copiedFiles) {
                filePaths.add(file.getAbsolutePath());
            }
            Intent i = new Intent(AppContext.getContext(), PasteDialogActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("dialog_type", 3);
            i.putExtra("paste_failed_source_path",
                    filePaths);
            i.putExtra("paste_failed_is_copy", true);
            i.putExtra("paste_failed_dest_path", task.getDestPath());
            AppContext.getContext().startActivity(i);
        }
    }
}
