/*
 * Lists a directory in the background for the support-library loader framework, with folders first
 * and then files, each group sorted by the given comparator. A FileListObserver on the path marks
 * the content changed on create, delete, move or modify events. onStartLoading then forces a
 * reload. deliverFiles keeps the newest list, passes it on only while started, and empties the
 * list it replaces. Canceled and reset lists are emptied too.
 */
package net.lorrivel;

import android.content.Context;
import android.os.FileObserver;
import android.support.v4.content.AsyncTaskLoader;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.core.base.AppContext;

public class FileListLoader extends AsyncTaskLoader {
    private List<File> files;
    private FileObserver observer;
    private String path;
    private Comparator<File> comparator;

    public FileListLoader(Context context, String path, Comparator<File> comparator) {
        super(context);
        this.path = path;
        this.comparator = comparator;
        // The observer is built here but begins watching only in onStartLoading.
        observer = new FileListObserver(this, this.path, FileObserver.MODIFY | FileObserver.MOVED_FROM |
                FileObserver.MOVED_TO | FileObserver.CREATE | FileObserver.DELETE |
                FileObserver.DELETE_SELF | FileObserver.MOVE_SELF);
    }

    @Override
    protected void onAbandon() {
        super.onAbandon();
        if (observer != null) {
            observer.stopWatching();
        }
    }

    public List<File> loadFiles() {
        List<File> files = null;
        // A null or empty path yields an empty list, never null.
        if (TextUtils.isEmpty(path)) {
            files = new ArrayList<>();
        } else {
            files = new ArrayList<>();
            File baseFile = new File(path);
            PreferenceStore store = PreferenceStore.getInstance(AppContext.getContext());
            // The preference chooses between the filters that include or exclude hidden entries.
            // It defaults to excluding them.
            boolean showHiddenAndSystemFolder = store.getBoolean("key_setting_show_hidden_files", false);
            File[] folders = baseFile.listFiles(showHiddenAndSystemFolder
                    ? FileCreator.ALL_FOLDERS_FILTER : FileCreator.VISIBLE_FOLDERS_FILTER);
            // listFiles returns null when the path is not a readable directory, which leaves that
            // group empty.
            if (folders != null && folders.length > 0) {
                // A null comparator makes Arrays.sort use File's natural path ordering.
                Arrays.sort(folders, comparator);
                for (File folder : folders) {
                    files.add(folder);
                }
            }

            // Files are appended only after every folder, so folders always lead the list.
            File[] files1 = baseFile.listFiles(showHiddenAndSystemFolder
                    ? FileCreator.ALL_FILES_FILTER : FileCreator.VISIBLE_FILES_FILTER);
            if (files1 != null && files1.length > 0) {
                Arrays.sort(files1, comparator);
                for (File file : files1) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    @Override
    public void onCanceled(Object fileList) {
        // A canceled result still goes through the base hook and is then emptied, so it is never
        // reused.
        publishFiles((List) fileList);
    }

    public void deliverFiles(List<File> data) {
        if (isReset()) {
            // A result came in after the loader was reset; it is not needed.
            clearFiles(data);
        } else {
            List<File> oldFileData = files;
            files = data;

            // We have a new result, so deliver it if we're started
            if (isStarted()) {
                super.deliverResult(data);
            }

            // At this point we can release the resources associated with
            // 'oldFileData' if needed; now that the new result is delivered we
            // know that it is no longer in use.
            if (oldFileData != null && oldFileData != data) {
                clearFiles(oldFileData);
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }

    @Override
    public void deliverResult(Object data) {
        // The raw Object from the framework is routed to the typed deliverFiles.
        deliverFiles((List) data);
    }

    public void publishFiles(List<File> strings) {
        // The base onCanceled runs before the list is emptied, so it sees the full list.
        super.onCanceled(strings);
        clearFiles(strings);
    }

    @Override
    protected void onStartLoading() {
        if (files != null) {
            // If the current data are still valid, deliver it again
            deliverFiles(files);
        }

        if (observer != null) {
            observer.startWatching();
        }

        // files is null on the first start and after a reset, so both cases load fresh.
        if (takeContentChanged() || files == null) {
            // Reload if the content changed or there is no data yet
            forceLoad();
        }
    }

    protected void clearFiles(List<File> strings) {
        if (strings != null) {
            // Emptying in place means any consumer still holding this list sees no entries.
            strings.clear();
        }
    }

    @Override
    public Object loadInBackground() {
        return loadFiles();
    }

    @Override
    protected void onReset() {
        super.onReset();
        if (files != null) {
            clearFiles(files);
            files = null;
        }
    }
}
