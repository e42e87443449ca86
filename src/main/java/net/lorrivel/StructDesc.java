package net.lorrivel;

/**
 * Names a struct when it is written.
 */
public class StructDesc {

    public final String name;

    public StructDesc(String name) {
        this.name = name;
    }
}
