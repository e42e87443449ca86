package net.lorrivel;

/**
 * Told the progress of a ProgressView, from 0 to 1.
 */
public interface ProgressListener {
    void onProgress(float progress);
}
