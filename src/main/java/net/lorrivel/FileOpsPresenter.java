/*
 * Drives one category screen. onIntent reads the category type, registers with EventBus and calls
 * setCategory, which picks a loader for that type and runs it through the LoaderManager.
 * onLoadFinished stores the grouped result and hands it to the activity, and the selection helpers
 * walk that result's FileItem flags. FileOperation events apply copy, cut and rename to the source
 * and reload. release unregisters the presenter and nulls the activity and source, so it must be
 * the last call.
 */
package net.lorrivel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.BaseColumns;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.AsyncTaskLoader;
import android.support.v4.content.Loader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.core.base.AppContext;
import explorer.category.ui.FileExplorerActivity;

public class FileOpsPresenter implements FileOpsView,
        LoaderManager.LoaderCallbacks<GroupedFileList<String, FileItem>> {

    private static final String[] PROJECTION = {BaseColumns._ID};

    /**
     * Null until setCategory creates a loader; applyFileOperation and DelayedRefresh reload
     * through it.
     */
    AsyncTaskLoader loader;

    /**
     * Replaced from the intent, where a missing extra yields 1.
     */
    private int categoryType = 0;

    /**
     * Holds the latest load result, which is null until the first onLoadFinished; the adapter
     * shares the same object.
     */
    private GroupedFileList<String, FileItem> data;

    private FileDataSource source;

    private FileExplorerActivity activity;

    private final LoaderManager loaderManager;

    public FileOpsPresenter(FileExplorerActivity activity,
                            FileDataSource source, LoaderManager loaderManager) {
        this.activity = activity;
        this.source = source;
        this.loaderManager = loaderManager;
    }

    /**
     * Passes absolute paths to the data source and reloads at once. It then posts a second
     * forceLoad 2000 ms later. The Handler binds to the calling thread's looper, which is the main
     * thread for the EventBus subscriber below.
     */
    private void applyFileOperation(FileOperation operation) {
        String src = operation.source.getAbsolutePath();
        String dst = operation.target.getAbsolutePath();

        source.onFileOperation(src, dst);
        loader.forceLoad();

        new Handler().postDelayed(new DelayedRefresh(this),2000);
    }

    @Override
    public Loader<GroupedFileList<String, FileItem>> onCreateLoader(int type, Bundle extra) {
        // LoaderManager calls this only when it holds no loader for the id yet; it returns
        // whatever setCategory just stored.
        return loader;
    }

    @Override
    public void release() {
        EventBus eventBus = AppContext.getEventBus();
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        this.activity = null;
        this.source = null;
    }

    /**
     * Only types 2, 4 and 7 create a loader. Any other type leaves the field as it was, so the
     * first call with type 1 returns early. Types 2 and 4 require the source to be a MediaScanner.
     */
    public void setCategory(int type) {
        switch (type) {
            case 2:
                loader = new MediaLoader(activity, (MediaScanner) source);
                break;
            case 4:
                loader = new CategoryLoader(activity, (MediaScanner) source);
                break;
            case 7:
                loader = new RecentDataSource(activity, source);
                break;
        }
        if (loader == null) return;

        // This presenter is the callback; onCreateLoader returns the loader set above. The loader
        // that initLoader keeps is the one later reloads run.
        loader = (AsyncTaskLoader) loaderManager.initLoader(type, null, this);
        // Loading starts here; CategoryLoader's onStartLoading does not begin a load by itself.
        loader.forceLoad();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 101 with an is_paste flag set reloads the category and clears the counter.
        if (requestCode == 101 && intent != null && intent.getBooleanExtra("is_paste", false)) {
            onIntent(activity.getIntent());
            activity.updateSelectedCount(0);
        }
    }

    @Override
    public void onIntent(Intent intent) {
        EventBus eventBus = AppContext.getEventBus();

        // EventBus throws when an object registers twice, and onIntent can run repeatedly, for
        // example from onActivityResult or FileOpsHost.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        if (intent != null) {
            categoryType = intent.getIntExtra("param_category_type", 1);
            activity.setCategoryType(categoryType);
            setCategory(categoryType);
        }
    }

    @Override
    public void onLoaderReset(Loader<GroupedFileList<String, FileItem>> loader) {
    }

    @Override
    public void onLoadFinished(Loader<GroupedFileList<String, FileItem>> loader,
                  GroupedFileList<String, FileItem> data) {
        // size() counts groups, so a result with groups that are all empty still goes to showData
        // rather than showEmpty.
        this.data = data;

        if (this.data == null || this.data.size() == 0) {
            activity.showEmpty();
        } else {
            activity.showData(this.data);
        }
    }

    @Override
    public void onFinish(boolean isExit) {
        // After release the activity is null, so finishing is skipped.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public ArrayList<File> getFiles() {
        // Builds a fresh File for each selected item's path, in group then child order.
        ArrayList<File> result = new ArrayList<File>();

        List<FileItem> selected = getSelectedItems();

        for (FileItem item : selected) {
            result.add(new File(item.path));
        }
        return result;
    }

    @Override
    public void selectAll() {
        // Does nothing before the first load; otherwise it flags every item, redraws, and sets the
        // counter to the full item count.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                List<FileItem> items = data.getGroup(i);

                for (FileItem item : items) {
                    item.selected = true;
                }
            }
            activity.showData(data);
            activity.updateSelectedCount(data.countAllItems());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FileOperation event) {
        if (FileOperationType.COPY.equals(event.operation)) {
            applyFileOperation(event);
        } else if (FileOperationType.CUT.equals(event.operation)) {
            applyFileOperation(event);
            deselectAll();
        } else if (FileOperationType.RENAME.equals(event.operation)) {
            applyFileOperation(event);

            if (event != null && event.target != null &&
                    event.target.getName() != null) {
                // The first selected item is taken as the renamed one. It shows the new name right
                // away, until the asynchronous reload replaces data.
                FileItem item = getSelectedItems().get(0);
                if (item != null) {
                    item.name = event.target.getName();
                    item.selected = false;
                }

                activity.showData(data);
                activity.updateSelectedCount(0);
            }
        } else if (FileOperationType.DELETE.equals(event.operation)) {

        }
    }

    @Override
    public void deselectAll() {
        // Does nothing before the first load; otherwise it clears every flag, redraws and sets the
        // counter to 0.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                List<FileItem> childCategories = data.getGroup(i);

                for (FileItem item : childCategories) {
                    item.selected = false;
                }
            }

            activity.showData(data);
            activity.updateSelectedCount(0);
        }
    }

    /**
     * Requires data to be loaded, since unlike selectAll it does not check for null.
     */
    public ArrayList<FileItem> getSelectedItems() {

        ArrayList<FileItem> results = new ArrayList<FileItem>();

        for (int i = 0; i < data.size(); i++) {
            List<FileItem> items = data.getGroup(i);

            for (FileItem item : items) {
                if (item.selected) results.add(item);
            }
        }
        return results;
    }
}
