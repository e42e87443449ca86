package net.lorrivel;

import java.io.File;

/**
 * Event posted by the file operations that change a file: its path before and after and the kind of
 * change.
 */
public class FileOperation {

    public final File source;
    public final File target;
    public final FileOperationType operation;

    public FileOperation(File source, File target, FileOperationType operation) {
        this.source = source;
        this.target = target;
        this.operation = operation;
    }
}
