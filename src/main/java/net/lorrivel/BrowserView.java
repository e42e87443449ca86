/*
 * View contract for browsing inside an archive, driven by ArchiveBrowserPresenter and redrawn
 * through ViewUpdateRunnable.
 */
package net.lorrivel;

import java.util.List;

public interface BrowserView {
    void showEntries(List<ZipPreviewFileBean> entries);

    void showTitle(String currentPath);

    void setBusy(boolean b);

    void showPath(String currentPath);

    void setExtractEnabled(boolean b);

    void finishLoading();

    void showError(String message);

    void refreshAll();

}
