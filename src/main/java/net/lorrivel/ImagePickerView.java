/*
 * Declares what the presenter drives on the images page: showing groups, selection counts, the
 * bottom bar, closing and its host activity.
 */
package net.lorrivel;

import android.app.Activity;

import java.util.List;

/**
 * The images page as its presenter drives it.
 */
public interface ImagePickerView {
    void showGroups(List<ImageGroup> groups);

    void onSelectionChanged(int itemCount, int selectedCount);

    void notifyListChanged();

    void closePage();

    void hideBottomBar();

    void collapseSelection();

    Activity hostActivity();

    void deleteSelected(boolean delFile);
}
