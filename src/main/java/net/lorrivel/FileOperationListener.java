/*
 * Callbacks a paste uses to report a progress value and each processed file.
 */
package net.lorrivel;

import java.io.File;

public interface FileOperationListener {
    public void onProgress(long dataTransferred);
    public void onFileProcessed(File processingFile);
}
