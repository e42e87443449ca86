package net.lorrivel;

/**
 * A write to one of the program's databases failed.
 */
public class DatabaseException extends Exception {
    public DatabaseException(Throwable cause) {
        super(cause);
    }
}
