package net.lorrivel;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes archive handles in finally blocks; null is skipped and errors are only logged.
 */
public final class ArchiveCloser {

    private ArchiveCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void close(Closeable closeable) {
        closeQuietly(closeable);
    }
}
