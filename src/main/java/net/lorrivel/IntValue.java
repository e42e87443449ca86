package net.lorrivel;

/**
 * Event carrying one number: the documents screen posts its document count with it.
 */
public class IntValue {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
