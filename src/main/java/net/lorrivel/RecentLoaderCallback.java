/*
 * Lifecycle callbacks a RecentScanTask reports to its owner during one scan.
 */
package net.lorrivel;

import java.util.List;

public interface RecentLoaderCallback {
    void onCancelled();

    void onFailed();

    void onLoaded(List<RecentGroup> list);

    void onLoading();

    void onReset();
}
