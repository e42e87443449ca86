/*
 * Display operations the presenter drives for loading state, selection mode, selected count and
 * the group list.
 */
package net.lorrivel;

import java.util.List;

public interface RecentView {
    void registerLocaleReceiver();

    void setEmptyVisible(boolean z);

    void setLoading(boolean z);

    void setSelectMode(int i);

    void setSelectedCount(int i);

    void showList(List<RecentGroup> list);
}
