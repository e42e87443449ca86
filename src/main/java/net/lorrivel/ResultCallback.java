package net.lorrivel;

/**
 * Receives the course and the outcome of an asynchronous request.
 */
public interface ResultCallback<T> {
    void onStart();

    void onResult(T result);

    void onError(Throwable error);

    void onProgress(ProgressInfo progressInfo);
}
