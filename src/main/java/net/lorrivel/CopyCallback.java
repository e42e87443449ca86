package net.lorrivel;

import java.io.File;
import java.util.ArrayList;

/**
 * What a CopyTask reports; the conflict calls leave the task paused until it is resumed or
 * cancelled.
 */
public interface CopyCallback {

    void onFileProcessed(File file);

    void onSubFolderConflict(CopyTask task, File folder, String destPath);

    void onDuplicateFile(CopyTask task, File currentProcessingFile, ArrayList<File> allFiles);

    void onPasteFailed(CopyTask task, Boolean destFileIsDir, ArrayList<File> copiedFiles);
}
