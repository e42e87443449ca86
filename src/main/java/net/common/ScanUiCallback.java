package net.common;

/**
 * What the scan presenter asks of the scan screen.
 */
public interface ScanUiCallback {
    void registerLocaleReceiver();

    void onCleanSizeChanged();

    void expandGroupAt(int position);

    void collapseGroupAt(int position);

    void onAdapterChanged();

    /**
     * The clean's progress, from 0 to 1.
     */
    void setProgress(float progress);

    /**
     * The clean is done: show the list of what was cleaned.
     */
    void loadList();
}
