/*
 * Lets a caller follow a zip operation through its start, float progress values, and failure,
 * cancellation, or completion with a folder path.
 */
package net.lorrivel;

public interface ZipProgressListener {
    void onFailed();

    void onProgress(float progress);

    void onDone(String folder);

    void onStart();

    void onCancelled();
}
