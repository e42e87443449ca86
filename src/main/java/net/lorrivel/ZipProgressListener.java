package net.lorrivel;

public interface ZipProgressListener {
    void onStart();

    /**
     * Progress is a float here, unlike the int percentage in ZipLoadListener.
     */
    void onProgress(float progress);

    void onCurrentFile(String relativePath);

    void onDone();

    void onError();
}
