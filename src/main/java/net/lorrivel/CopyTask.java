/*
 * Copy variant of PasteTask: each hook the base task calls is forwarded to the CopyCallback with
 * this task added, so the receiver can resume or cancel it, and each file is transferred by the
 * base class's copy.
 */
package net.lorrivel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Copies files and folders into a folder on a thread of its own.
 */
public class CopyTask extends PasteTask {
    private final CopyCallback callback;

    /**
     * The callback must not be null; every hook calls it without a check.
     */
    public CopyTask(ArrayList<File> files, String destPath, CopyCallback callback) {
        super(files, destPath, FileOperationType.COPY);
        this.callback = callback;
    }

    @Override
    void onSubFolderConflict(File folder) {
        callback.onSubFolderConflict(this, folder, destPath);
    }

    @Override
    void onDuplicateFile(File file) {
        callback.onDuplicateFile(this, file, files);
    }

    @Override
    void onFileProcessed(File file) {
        callback.onFileProcessed(file);
    }

    @Override
    void onPasteFailed(boolean destIsDir, ArrayList<File> failed) {
        callback.onPasteFailed(this, destIsDir, failed);
    }

    @Override
    void transfer(File source, File target) throws IOException {
        copy(source, target);
    }
}
