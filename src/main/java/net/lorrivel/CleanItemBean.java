/*
 * Base for clean entries: a fixed numeric type and an abstract title.
 */
package net.lorrivel;

public abstract class CleanItemBean {

    private int type;

    public CleanItemBean(int type) {
        this.type = type;
    }

    public abstract String getTitle();

    public int getType() {
        return type;
    }
}
