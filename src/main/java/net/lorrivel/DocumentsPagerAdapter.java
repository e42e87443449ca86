/*
 * Supplies MainActivity's two-page pager. Position 0 is a new StorageFragment titled i2, and
 * position 1 is a new FileBrowserFragment titled ii. Because getCount returns 2, the pager only
 * asks for those two positions. Any other index would give null from getItem and an empty title.
 */
package net.lorrivel;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.mobile.manager.file.explore.R;

import main.ui.MainActivity;

public class DocumentsPagerAdapter extends FragmentPagerAdapter {
    final MainActivity owner;

    public DocumentsPagerAdapter(MainActivity mainActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.owner = mainActivity;
    }

    @Override
    public Fragment getItem(int n) {
        Fragment fragment = null;
        switch (n) {
            case 0: {
                // A fresh fragment is built on each call, but FragmentPagerAdapter only calls
                // getItem when its FragmentManager has no fragment stored for that position.
                StorageFragment storageFragment = new StorageFragment();
                fragment = storageFragment;
                break;
            }
            case 1: {
                FileBrowserFragment fileBrowserFragment = new FileBrowserFragment();
                fragment = fileBrowserFragment;
            }
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int n) {
        String string = "";
        switch (n) {
            case 0: {
                string = this.owner.getString(R.string.i2);
                break;
            }
            case 1: {
                string = this.owner.getString(R.string.ii);
            }
        }
        return string;
    }
}
