/*
 * Scan callback that, once the memory scan finishes, copies the memory scanner's items into the
 * scanner and adds its sizes to the counters.
 */
package net.lorrivel;

class MemoryScanCallback implements ScanCallback {
    final CleanScanner owner;

    MemoryScanCallback(CleanScanner scannerService) {
        owner=scannerService;
    }

    @Override
    public void onScanFinished() {
        owner.memoryResult = owner.memoryScanner.getItems();
        DebugConfig.debug("CleanManager_Scan", "运行内存:" + owner.memoryScanner.getTotalSize() + " -  选中内存: " + owner.memoryScanner.getSelectedSize());
        owner.sizeCounter.addTotalSize(AppCacheSizeEvent.MemoryFileSize, owner.memoryScanner.getTotalSize());
        // The total is always added, but the selected amount counts as 0 when the memory scanner
        // reports that it is not available.
        owner.sizeCounter.addSelectedSize(SizeEvent.MemoryFileSize, owner.memoryScanner.isAvailable() ? owner.memoryScanner.getSelectedSize() : 0L);
    }
}
