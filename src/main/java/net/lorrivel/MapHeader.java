package net.lorrivel;

/**
 * Starts a map: the kinds of its keys and values and the number of entries.
 */
public class MapHeader {

    public final byte keyKind;
    public final byte valueKind;
    public final int size;

    public MapHeader(byte keyKind, byte valueKind, int size) {
        this.keyKind = keyKind;
        this.valueKind = valueKind;
        this.size = size;
    }
}
