/*
 * Loads package entries from an ItemSource and splits them into two lists that are shown as two
 * selection groups. loadItems must run before buildGroups, because buildGroups wraps the files and
 * folders fields, and those start as null. completeSelection reloads the entries and then notifies
 * the completion listener. release nulls the listener and the source, so neither loadItems nor
 * completeSelection may be called after it.
 */
package net.lorrivel;

import android.content.Intent;

import com.mobile.manager.file.explore.R;

import java.util.ArrayList;
import java.util.List;

public class DocPresenter {
    // 完成监听器
    private CompletionListener listener;
    private ItemSource source;

    private List<PackageCacheInfo> files;
    private List<PackageCacheInfo> folders;

    public DocPresenter(CompletionListener completionListener, ItemSource source) {
        this.listener = completionListener;
        this.source = source;
    }

    public List<SelectionGroup> buildGroups() {
        ArrayList groups = new ArrayList();
        // The first group (sort mode 0) holds non-system packages and shows its header, while the
        // second (sort mode 1) holds system packages without one. Both groups start with nothing
        // selected.
        SelectionGroup fileGroup = new SelectionGroup(files, PathUtils2.getString(R.string.l6), SelectState.NONE_SELECTED, true, 0);
        SelectionGroup folderGroup = new SelectionGroup(folders, PathUtils2.getString(R.string.ka), SelectState.NONE_SELECTED, false, 1);
        groups.add(fileGroup);
        groups.add(folderGroup);
        return groups;
    }

    public void refresh() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public void loadItems(Intent intent) {
        List<PackageCacheInfo> items = source.getItems();
        this.files = new ArrayList();
        this.folders = new ArrayList();
        for (PackageCacheInfo packageCacheInfo : items) {
            // Clears every entry's checked flag, including skipped ones, so each reload starts
            // with nothing selected.
            packageCacheInfo.checked = false;
            // Entries whose package name contains the app's own package string are left out.
            // System packages go to folders and the rest go to files.
            if (!packageCacheInfo.packageName.contains("com.mobile.manager.file.explore")) {
                if (packageCacheInfo.isSystem) {
                    this.folders.add(packageCacheInfo);
                } else {
                    this.files.add(packageCacheInfo);
                }
            }
        }
    }

    public void onStart() {
    }

    public void release() {
        listener = null;
        source = null;
    }

    public void completeSelection() {
        // Passes a null intent, which loadItems never reads.
        loadItems(null);
        listener.onFinished();
    }

    public void onStop() {
    }
}
