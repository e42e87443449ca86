/*
 * Immutable holder for a single label string set at construction.
 */
package net.lorrivel;

public class LabelItem {

    private String label;

    public LabelItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
