/*
 * Holds a text string that is read through getText.
 */
package net.lorrivel;

public class TextItem {

    private String text;

    public String getText() {
        return text;
    }

}
