/*
 * Finds zip and rar files on the device's storage roots, off the main thread, and groups them for
 * ArchiveSelectionPresenter. onPreExecute clears the host's groups. doInBackground walks each root
 * into scannedGroups. onPostExecute copies those into the host, sorts them and has the host's view
 * show them and stop loading. The host's list is touched only in the main-thread callbacks.
 */
package net.lorrivel;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.base.AppContext;

class ArchiveScanTask extends AsyncTask<Void,Integer ,Void > {

    final ArchiveSelectionPresenter host;

    // Filled on the background thread and handed to the host on the main thread once done.
    private final List<ZipFileGroup> scannedGroups = new ArrayList<ZipFileGroup>();

    ArchiveScanTask( ArchiveSelectionPresenter host){
        this.host = host;
    }

    protected Void scanRoots(Void... args) {
        List<String> roots = StoragePaths.getStoragePaths(AppContext.getContext());
        for (String root : roots) {
            File directory = new File(root);
            scanDirectory(directory, 0);
        }
        return null;
    }

    /**
     * A root is depth 0 and depth 4 returns at once, so files in the root and up to three folder
     * levels below are found. Folders that listFiles cannot read return null and are skipped.
     */
    private void scanDirectory(File root, int depth) {
        if (depth > 3) {
            return;
        }
        if (!root.exists() || !root.isDirectory()) {
            return;
        }
        File[] files = root.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                scanDirectory(file, depth + 1);
            } else {
                String ext = PathUtils.getExtension(file.getName());
                if (!TextUtils.isEmpty(ext) && (ext.equalsIgnoreCase("zip") || ext.equalsIgnoreCase("rar"))) {
                    boolean modifiedGroupExists = false;
                    // Groups by the day stamp of the last-modified time. The file joins each group
                    // with an equal timestamp, or starts a new group if none has one.
                    for (ZipFileGroup group : scannedGroups) {
                        if (group.getTimestamp() == DateUtil.toDayStamp(file.lastModified())) {
                            modifiedGroupExists = true;
                            group.getFiles().add(new ZipFileItem(file));
                        }
                    }
                    if (!modifiedGroupExists) {
                        List<ZipFileItem> files2 = new ArrayList<ZipFileItem>();
                        files2.add(new ZipFileItem(file));
                        scannedGroups.add(new ZipFileGroup(files2));
                    }
                }
            }
        }
    }

    /**
     * Items in each group are ordered by ItemSizeComparator, then the groups by
     * GroupDateComparator; neither compare uses the task passed in.
     */
    private void sortAll() {
        for (ZipFileGroup group : host.fileGroups) {
            Collections.sort(group.getFiles(), new ItemSizeComparator(this));
        }
        Collections.sort(host.fileGroups, new GroupDateComparator(this));
    }

    protected void onScanFinished(Void param){
        host.fileGroups.clear();
        host.fileGroups.addAll(scannedGroups);
        sortAll();
        host.view.showGroups(host.fileGroups);
        host.view.setLoading(false);
    }

    protected void onScanProgress(Integer... values) {
    }

    @Override
    protected void onCancelled() {
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        onScanFinished(aVoid);
    }

    @Override
    protected void onPreExecute() {
        host.fileGroups.clear();
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        onScanProgress(values);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        return scanRoots(voids);
    }
}
