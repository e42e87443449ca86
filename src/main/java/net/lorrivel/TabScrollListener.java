/*
 * Moves the tab strip's horizontal scroll to each animated value; the value is unboxed as Integer,
 * so a float animator would throw ClassCastException.
 */
package net.lorrivel;

import android.animation.ValueAnimator;
import android.support.design.widget.TabLayout;

public class TabScrollListener implements ValueAnimator.AnimatorUpdateListener {

    final TabLayout layout;

    public TabScrollListener(TabLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.scrollTo((int)animation.getAnimatedValue(), 0);
    }
}
