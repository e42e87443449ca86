package net.lorrivel;

import android.support.v4.view.ViewPager;

/**
 * Hooks up a view-pager with a tab-selector.
 */
public class PagerSelectionListener implements PagerListener {
    private final ViewPager viewPager;

    /**
     * C.
     *
     * @param vp Pager.
     */
    public PagerSelectionListener(final ViewPager vp) {
        super();

        viewPager = vp;
    }

    /** {@inheritDoc} */
    @Override
    public void onTabSelected(final TabItem tab) {
        // The tab position is used directly as the page index, so tabs and pages must be in the
        // same order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    /** {@inheritDoc} */
    @Override
    public void onTabUnselected(final TabItem tab) {
    }

    /** {@inheritDoc} */
    @Override
    public void onTabReselected(final TabItem tab) {
    }
}
