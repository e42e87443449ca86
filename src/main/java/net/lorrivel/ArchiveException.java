package net.lorrivel;

/**
 * Failure while reading a zip through ZipArchive (bad file, wrong password, missing entry).
 */
public class ArchiveException extends Exception {

    public ArchiveException(String message) {
        super(message);
    }

    public ArchiveException(Throwable cause) {
        super(cause);
    }
}
