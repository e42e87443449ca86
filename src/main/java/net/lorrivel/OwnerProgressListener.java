/*
 * On each page change, passes the new page index to MainActivity's presenter through
 * navigateToPage, and skips the call while getPresenter returns null.
 */
package net.lorrivel;

import android.support.v4.view.ViewPager;

import main.ui.MainActivity;

public class OwnerProgressListener extends ViewPager.SimpleOnPageChangeListener {
    final MainActivity owner;

    public OwnerProgressListener(MainActivity owner2) {
        this.owner = owner2;
    }

    @Override
    public void onPageSelected(int i) {
        if (MainActivity.getPresenter(this.owner) != null) {
            MainActivity.getPresenter(this.owner).navigateToPage(i);
        }
    }
}
