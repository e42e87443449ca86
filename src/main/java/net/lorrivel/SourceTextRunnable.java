/*
 * Deferred task that writes one scan location's path into the scan screen's status text, reaching
 * the activity through the handler's owner field.
 */
package net.lorrivel;

import app.ui.scan.ScanActivity;

class SourceTextRunnable implements Runnable {
    /**
     * 扫描的源
     * */
    final ScanLocation source;
    final ScanEventHandler owner;
     SourceTextRunnable(ScanEventHandler handler, ScanLocation model) {
        owner=handler;
        source = model;
    }

    @Override
    public void run() {
        ScanActivity.getTvStatus(owner.owner).setText(source.getPath());
    }
}
