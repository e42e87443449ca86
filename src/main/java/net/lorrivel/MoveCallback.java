package net.lorrivel;

import java.io.File;
import java.util.ArrayList;

/**
 * What a MoveTask reports; the conflict calls leave the task paused until it is resumed or
 * cancelled.
 */
public interface MoveCallback {

    void onFileProcessed(File file);

    void onSubFolderConflict(MoveTask task, File folder, String destPath);

    void onDuplicateFile(MoveTask task, File currentProcessingFile, ArrayList<File> allFiles);

    void onPasteFailed(MoveTask task, Boolean destFileIsDir, ArrayList<File> cutFiles);
}
