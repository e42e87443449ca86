/*
 * Partial CleanItem2 base that answers isScanning from a volatile flag, alongside volatile stop
 * and cancel flags for subclasses.
 */
package net.lorrivel;

public abstract class AbstractCleanItem implements CleanItem2 {
    protected volatile boolean scanning = false;
    protected volatile boolean stopRequested = false;
    protected volatile boolean cancelled = false;

    @Override
    public boolean isScanning() {
        return scanning;
    }
}
