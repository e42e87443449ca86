package net.lorrivel;

import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Keeps a view moved by a top offset across layouts: after each layout the view is shifted from
 * its laid-out top to the offset.
 */
public class HeaderOffsetHelper {
    private final View view;
    private int layoutTop;
    private int offsetTop;

    public HeaderOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        layoutTop = view.getTop();
        updateOffset();
    }

    /**
     * Returns true when the offset changed.
     */
    public boolean setTopOffset(int offset) {
        if (offsetTop != offset) {
            offsetTop = offset;
            updateOffset();
            return true;
        }
        return false;
    }

    public int getTopOffset() {
        return offsetTop;
    }

    public void scrollBy(int dy) {
        setTopOffset(offsetTop + dy);
    }

    private void updateOffset() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
    }
}
