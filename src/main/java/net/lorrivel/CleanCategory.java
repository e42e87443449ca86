/*
 * Cleanup categories, each with a mutable selection flag that is shared process-wide because enum
 * constants are singletons.
 */
package net.lorrivel;

/**
 * 清理类别及其选中状态
 */
public enum CleanCategory {
    RESIDUE, APP_CACHE, AD;

    private boolean selected = false;

    /**
     * 表示项目全部选中情况
     */
    public static boolean isAllSelected() {
        boolean result = true;
        for (CleanCategory item : CleanCategory.values()) {
            // AND over every constant, so one unselected category makes the result false.
            result &= item.isSelected();
        }
        return result;
    }

    public void setSelected(boolean x) {
        selected = x;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isResidue() {
        return this.equals(RESIDUE);
    }
}
