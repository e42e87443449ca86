package net.lorrivel;

/**
 * Immutable holder for a single name.
 */
public class NamedItem2 {
    private String name;

    public NamedItem2(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
