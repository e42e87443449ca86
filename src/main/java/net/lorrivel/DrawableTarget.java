/*
 * Declares what a drawable host must provide: setting a background, reporting visibility and
 * scale, and setting padding.
 */
package net.lorrivel;

import android.graphics.drawable.Drawable;

/**
 * 可绘制目标接口。
 */
public interface DrawableTarget {
    void setBackground(Drawable drawable);

    /**
     * 判断目标是否可见。
     */
    boolean isVisible();

    /**
     * 获取目标的缩放比例。
     */
    float getScale();

    /**
     * 设置目标的内边距。
     */
    void setPadding(int left, int top, int right, int bottom);
}
