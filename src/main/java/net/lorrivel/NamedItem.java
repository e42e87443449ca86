/*
 * Holds a name set at construction; the class has no accessor that returns it.
 */
package net.lorrivel;

public class NamedItem {
    private String name;

    public NamedItem(String name){
        this.name = name;
    }
}
