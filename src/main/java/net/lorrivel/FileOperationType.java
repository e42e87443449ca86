package net.lorrivel;

/**
 * The kind of change a FileOperation reports.
 */
public enum FileOperationType {
    COPY,
    CUT,
    RENAME,
    DELETE
}
