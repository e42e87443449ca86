/*
 * An ItemList of cleanable children tagged with its CacheType, plus a public checked flag.
 */
package net.lorrivel;

import java.util.List;

public class CacheGroup extends ItemList {
    public boolean checked;
    private CacheType type;

    public CacheGroup(List<? extends CleanItemBean> children, CacheType type) {
        super(children);
        this.type = type;
    }

    public CacheType getType() {
        return type;
    }
}
