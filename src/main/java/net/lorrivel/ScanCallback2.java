/*
 * On a load-more callback, clears the owning scan screen's scanning flag through
 * ScanActivity.setScanning.
 */
package net.lorrivel;

import app.ui.scan.ScanActivity;

public class ScanCallback2 implements LoadMoreListener {
    final ScanActivity owner;
    public ScanCallback2(ScanActivity scanActivity) {
        this.owner = scanActivity;
    }
    @Override
    public void onLoadMore() {
        ScanActivity.setScanning(owner, false);
    }
}
