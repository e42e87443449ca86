package net.lorrivel;

/**
 * Starts a list: the kind of its elements and their number.
 */
public class ListHeader {

    public final byte kind;
    public final int size;

    public ListHeader(byte kind, int size) {
        this.kind = kind;
        this.size = size;
    }
}
