/*
 * Common fields for a process entry: a selection flag, a package name and a label.
 */
package net.lorrivel;

public class ProcessBase {
    public boolean selected;
    public String packageName;
    public String label;
}
