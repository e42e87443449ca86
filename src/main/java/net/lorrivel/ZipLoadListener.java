/*
 * Lets a caller follow the loading of an archive's entry list: its start, percentage progress, the
 * loaded ZipPreviewFileBean list, or a failure.
 */
package net.lorrivel;

import java.util.List;

public interface ZipLoadListener {
    void onLoadStart();

    void onLoadProgress(int percentage);

    void onLoaded(List<ZipPreviewFileBean> entries);

    void onLoadFailed();
}
