/*
 * Runnable that only triggers the scanner's system cache loader, on whatever thread runs it.
 */
package net.lorrivel;

class CacheRefreshTask implements Runnable {

    final CleanScanner owner;

    CacheRefreshTask(CleanScanner scannerService) {
        owner = scannerService;
    }

    @Override
    public void run() {
        owner.systemCacheLoader.load();
    }
}
