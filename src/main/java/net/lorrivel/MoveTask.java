package net.lorrivel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Moves files and folders into a folder on a thread of its own; across volumes it copies and then
 * deletes the source.
 */
public class MoveTask extends PasteTask {
    private final MoveCallback callback;

    public MoveTask(ArrayList<File> files, String destPath, MoveCallback callback) {
        super(files, destPath, FileOperationType.CUT);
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
        if (!source.renameTo(target)) {
            copy(source, target);
            PathUtils.deletePath(source.getPath());
        }
    }
}
