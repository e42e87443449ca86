/*
 * Keeps a TabLayout in step with a ViewPager: scroll offsets move the tab indicator, and page
 * selection selects the matching tab. It remembers the last two scroll states to decide whether
 * moving the indicator should also change which tab text is highlighted.
 */
package net.lorrivel;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import java.lang.ref.WeakReference;

public class TabLayoutPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Held weakly so the listener does not keep the tab layout alive; each callback does nothing
     * once it is gone.
     */
    private final WeakReference<TabLayout> layoutRef;
    private int previousState;
    private int currentState;

    public TabLayoutPageListener(TabLayout layoutRef) {
        this.layoutRef = new WeakReference<>(layoutRef);
    }

    /**
     * Returns both remembered states to 0, the ViewPager idle state.
     */
    public void reset() {
        currentState = 0;
        previousState = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        previousState = currentState;
        currentState = state;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        final TabLayout tabLayout = layoutRef.get();
        if (tabLayout != null) {
            // Only update the text selection if we're not settling, or we are settling after
            // being dragged
            final boolean updateText = currentState != 2 ||
                    previousState == 1;
            // In ViewPager, 0 is idle, 1 is dragging and 2 is settling. A programmatic jump goes
            // from 0 to 2 and leaves the tab text alone, while a release after a drag goes from 1
            // to 2 and updates it.
            tabLayout.setScrollPosition(position, positionOffset, updateText);
        }
    }

    @Override
    public void onPageSelected(int position) {
        final TabLayout tabLayout = layoutRef.get();
        // The count check keeps getTabAt from returning null when the pager has more pages than
        // tabs.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position
                && position < tabLayout.getTabCount()) {
            tabLayout.getTabAt(position).select();
        }
    }
}
