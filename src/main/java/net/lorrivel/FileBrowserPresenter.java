/*
 * Drives a file browser screen. A stack of directories records the navigation trail, and its top
 * entry is the folder that a FileListLoader loads through the host's LoaderManager under loader id
 * 5. restoreState must run first: it creates the stack and root list, seeds them from the storage
 * roots and an optional saved path, and registers two event-bus subscribers. onClear removes those
 * subscribers, destroys the loader and drops view and host. A mode integer decides how clicks,
 * checks and back presses act, and the shared FileClipboard decides when paste mode begins.
 */
package net.lorrivel;

import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.text.TextUtils;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

class FileBrowserPresenter implements FileBrowserModel, LoaderCallbacks<List<File>>{
    /**
     * Absolute path of the folder last shown. It is null while the root list is displayed or after
     * a loader reset, and onEditAction then has nowhere to paste.
     */
    private String currentPath;
    /**
     * Navigation trail, bottom entry first, ending at the shown folder. It is null until
     * restoreState and empty while the root list is shown.
     */
    private Stack<File> pathStack;
    /**
     * Storage roots in the order FileCreator.getStorageRoots returns them; the first one is the
     * default start folder.
     */
    private ArrayList<File> rootFiles;
    /**
     * Files checked in mode 1; onClear sets this to null.
     */
    private ArrayList<File> selectedFiles = new ArrayList<File>();
    // 0: normal, 1: files selected, 2: clipboard holds files to paste
    private int mode = 0;
    /**
     * Reloads the current folder on each UnusedStub event; registered in restoreState and
     * unregistered in onClear.
     */
    private GenericCallback<UnusedStub> reloadSubscriber = new ReloadSubscriber(this);
    /**
     * Copies each BooleanHolder event's value into pickMode.
     */
    private GenericCallback<BooleanHolder> modeSubscriber = new ModeSubscriber(this);
    /**
     * While true, onBackPressed returns false at once and leaves the back press to the caller.
     */
    boolean pickMode;
    FileListView view;

    private ActivityHost host;

    FileBrowserPresenter(FileListView view, ActivityHost host) {
        this.view = view;
        this.host = host;
    }

    /**
     * Fills rootFiles and seeds pathStack. For an existing param it rebuilds the trail down to
     * that folder; for an empty or nonexistent path it starts at the first root; with no roots
     * both stay empty. Example: roots [/storage/x] and param /storage/x/A/B give the stack
     * [/storage/x, /storage/x/A, /storage/x/A/B].
     */
    private void initPath(String param) {
        if (host == null) return;
        String[] path = FileCreator.getStorageRoots(host.getContext());
        if (path != null && path.length > 0) {
            for (String p : path) {
                File root = new File(p);
                rootFiles.add(root);
            }

            boolean need = true;
            if (!TextUtils.isEmpty(param)) {
                File dir = new File(param);
                if (dir.exists()) {
                    navigateTo(dir);
                    // navigateTo stops at dir's parent unless dir is a root: dir itself is shown.
                    if (!containsRoot(dir.getAbsolutePath())) {
                        pathStack.push(dir);
                    }
                    currentPath = param;
                    need = false;
                }
            }

            if (need) {
                pathStack.push(new File(rootFiles.get(0).getAbsolutePath()));
            }
        }
    }

    /**
     * Callers set mode to 0 before calling this; the view is asked to rebind its rows and redraw
     * its bars.
     */
    private void resetSelection() {
        selectedFiles.clear();
        if (view != null) {
            view.refreshAdapters();
            view.showEmpty();
        }
    }

    /**
     * Pushes the ancestors of dir, outermost first, and recurses up the parent chain until it
     * reaches one that is a storage root. dir itself is pushed only when it is a root, and a
     * nonexistent dir pushes nothing.
     */
    private void navigateTo(File dir) {
        if (dir == null || !dir.exists()) return;
        if (containsRoot(dir.getAbsolutePath())) {
            pathStack.push(dir);
            return;
        }
        File parent = dir.getParentFile();
        if (parent != null) {
            if (containsRoot(parent.getAbsolutePath())) {
                pathStack.push(parent);
            } else {
                navigateTo(parent);
                pathStack.push(parent);
            }
        }
    }

    /**
     * Compares dir as an exact string against each root's absolute path; with no roots the answer
     * is false.
     */
    private boolean containsRoot(String dir) {
        if (rootFiles.size() > 0) {
            for (File root : rootFiles) {
                if (dir.equals(root.getAbsolutePath())) {
                    return true;
                }
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * restartLoader drops any previous result and loads the folder now on top of pathStack, so it
     * is called after each stack change.
     */
    final void startLoader() {
        if (host == null) return;
        LoaderManager appBarHost = host.getToolbar();
        if (appBarHost != null) {
            appBarHost.restartLoader(5, null, this);
        }
    }

    /**
     * Leaves pathStack untouched: it empties both clipboard lists and returns to mode 0, which
     * ends a pending paste. It does nothing once onClear has dropped the view.
     */
    @Override
    public void navigateUp() {
        if (view != null) {
            FileClipboard.getInstance().clearCopiedFiles();
            FileClipboard.getInstance().clearCutFiles();
            mode = 0;
            view.showEmpty();
        }
    }

    @Override
    public int getViewState() {
        return mode;
    }

    @Override
    public void confirmSelection() {
        mode = 0;
        resetSelection();
        // Copy and cut end the selection here; with files on the clipboard the paste bar shows.
        onPaused();
    }

    /**
     * initLoader reuses an existing loader 5 and its last result if there is one, so showing the
     * screen again does not force a reload.
     */
    @Override
    public void loadContent() {
        if (host == null) return;
        LoaderManager appBarHost = host.getToolbar();
        if (appBarHost != null) {
            appBarHost.initLoader(5, null, FileBrowserPresenter.this);
        }
    }

    /**
     * Builds a loader for the top of pathStack, sorted by the clipboard's comparator. With an
     * empty or missing stack it passes a null path, and it returns null once host is gone.
     */
    @Override
    public Loader<List<File>> onCreateLoader(int id, Bundle args) {
        if (host == null) return null;
        if (pathStack != null && !pathStack.isEmpty()) {
            return new FileListLoader(host.getContext(),
                    pathStack.lastElement().getAbsolutePath(),
                    FileClipboard.getInstance().getComparator());
        } else {
            return new FileListLoader(host.getContext(),
                    null,
                    FileClipboard.getInstance().getComparator());
        }

    }

    @Override
    public void restoreState(Bundle savedInstance) {
        pathStack = new Stack<>();
        rootFiles = new ArrayList<>();
        // A missing bundle passes an empty string, which initPath treats as no path, so browsing
        // starts at the first root.
        initPath(savedInstance != null ? savedInstance.getString("param_path") : "");
        EventBusHolder.getDefault().register(reloadSubscriber);
        EventBusHolder.getDefault().register(modeSubscriber);
    }

    /**
     * Chooses between navigating into a folder and handing the file to FileCreator.openFile. In
     * mode 0, folders are pushed and loaded and other files are opened. In mode 1 nothing
     * navigates, so every click, even on a folder, goes to openFile. In mode 2, folders navigate
     * so a paste target can be picked and plain files are ignored.
     */
    @Override
    public void onFileClicked(File f, Object extra) {
        if (this.view == null || host == null) return;
        boolean navigate = false;
        boolean handle = true;
        if (mode != 1) {
            if (mode == 0) {
                navigate = f.isDirectory();
            } else if (mode == 2 && f.isDirectory()) {
                navigate = true;
            } else {
                handle = false;
            }
        }
        if (handle) {
            if (f.isDirectory() && navigate) {
                pathStack.push(f);
                startLoader();
            } else {
                FileCreator.openFile(host.getActivity(), f);
            }
        }
    }

    /**
     * Handles a breadcrumb tap. It leaves selection mode, turns a root's label into that root's
     * absolute path, then cuts pathStack back to the matching crumb and reloads.
     */
    @Override
    public void onItemSelected(String fileName) {
        if (this.view == null || host == null) return;
        if (mode == 1) {
            mode = 0;
            resetSelection();
        }

        // && binds tighter than ||, so a root matches when it is primary storage and the label is
        // the R.string.ih text, or when its name equals the label.
        for (File root : rootFiles) {
            if (FileCreator.isPrimaryStorage(host.getContext(), root.getAbsolutePath()) && fileName.equals(host.getContext().getString(R.string.ih))
                    || root.getName().equals(fileName)) {
                fileName = root.getAbsolutePath();
                break;
            }
        }

        if (pathStack.isEmpty()) return;
        String dir = pathStack.lastElement().getAbsolutePath();
        // A tap on the crumb already shown changes nothing, except on a root with more than one
        // root present: there the stack is emptied and the root list is shown.
        if (isCrumbOf(pathStack.lastElement(), fileName)) {
            if (containsRoot(dir) && rootFiles.size() > 1) {
                pathStack.clear();
                currentPath = null;
                view.onFilesChanged(rootFiles, null);
                EventBusHolder.getDefault().post(new PathEvent(currentPath));
            }
            return;
        }
        // The first entry whose name or absolute path equals the label wins. Example: dir
        // /storage/x/Music/a with "Music" gives /storage/x/Music.
        Stack<File> temp = new Stack<>();
        // Keeps entries from the bottom up to that entry. If none matches, the whole stack is kept.
        for (File file : pathStack) {
            temp.push(file);
            if (isCrumbOf(file, fileName)) {
                break;
            }
        }
        pathStack.clear();
        pathStack.addAll(temp);
        startLoader();
    }

    /**
     * A crumb label names a folder by its name, or by its absolute path once a root's label has
     * been replaced.
     */
    private static boolean isCrumbOf(File file, String label) {
        return file.getAbsolutePath().equals(label) || file.getName().equals(label);
    }

    /**
     * Clears the list and posts a PathEvent with a null path; pathStack is kept as it is.
     */
    @Override
    public void onLoaderReset(Loader<List<File>> loader) {
        if (view != null) {
            currentPath = null;
            view.onFilesChanged(null, null);
            EventBusHolder.getDefault().post(new PathEvent(currentPath));
        }
    }

    @Override
    public void onLoadFinished(Loader<List<File>> loader, List<File> files) {
        // A null result or an empty stack is ignored, so the previous list stays on screen.
        if (view == null) return;
        if (files != null && pathStack != null && !pathStack.isEmpty()) {
            currentPath = pathStack.lastElement().getAbsolutePath();
            view.onFilesChanged(files, pathStack.lastElement());
            EventBusHolder.getDefault().post(new PathEvent(currentPath));
        }
    }

    /**
     * The flag picks the layout, true for the list and false for the grid; no files are selected
     * here.
     */
    @Override
    public void setSelectAll(boolean selectAll) {
        if (this.view == null) return;
        if (selectAll) {
            view.showList();
        } else {
            view.showGrid();
        }
    }

    /**
     * Membership relies on File.equals, which compares path names. A null file is never selected,
     * and an exception from the lookup is logged and answers false.
     */
    @Override
    public boolean isSelected(File file) {
        boolean selected = false;
        if (file == null) return selected;
        try {
            selected = selectedFiles.contains(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return selected;
    }

    /**
     * Enters mode 2 when either clipboard list holds files. It only raises the mode; mode 2 is
     * left through onEditAction, navigateUp and the resets to 0.
     */
    @Override
    public void onPaused() {
        final ArrayList<File> copyFiles = FileClipboard.getInstance().getCopiedFiles();
        final ArrayList<File> cutFiles = FileClipboard.getInstance().getCutFiles();
        if ((copyFiles != null && copyFiles.size() > 0) ||
                (cutFiles != null && cutFiles.size() > 0)) {
            mode = 2;
            if (view != null) {
                view.showEmpty();
            }
        }
    }

    /**
     * In modes 0 and 1 this toggles the file and sets the mode from the count: one or more checked
     * gives 1, none gives 0. Example: in mode 0, checking A gives mode 1 and checking A again
     * gives mode 0. Mode 2 ignores checks.
     */
    @Override
    public void onFileChecked(File file) {
        switch (mode) {
            case 0:
            case 1:
                if (file != null) {
                    try {
                        if (selectedFiles.contains(file)) {
                            selectedFiles.remove(file);
                        } else {
                            selectedFiles.add(file);
                        }
                        if (selectedFiles.size() > 0) {
                            mode = 1;
                        } else {
                            mode = 0;
                        }
                        view.showEmpty();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancelAction() {
        mode = 0;
        resetSelection();
    }

    @Override
    public void onResumed() {
        // Files copied or cut on another screen show the paste bar on return.
        onPaused();
    }

    @Override
    public String getCurrentPath() {
        return currentPath;
    }

    @Override
    public ArrayList<File> getRootFiles() {
        return rootFiles;
    }

    @Override
    public ArrayList<File> getCheckedFiles() {
        return selectedFiles;
    }

    /**
     * Pastes into the shown folder. startTask gets currentPath and a listener that forwards
     * progress to the view, then both clipboard lists are cleared and mode returns to 0. While the
     * root list is shown currentPath is null, so only a toast appears and the clipboard is kept.
     */
    @Override
    public void onEditAction() {
        if (view == null) return;
        if (!TextUtils.isEmpty(currentPath)) {
            FileClipboard.getInstance().startTask(currentPath, new PasteProgressListener(this));
            FileClipboard.getInstance().clearCopiedFiles();
            FileClipboard.getInstance().clearCutFiles();
            mode = 0;
            view.showEmpty();
        } else {
            PathUtils2.showToast(host.getContext(), R.string.km);
        }
    }

    /**
     * Unregisters both subscribers, destroys loader 5 and drops the selection, view and host.
     * After it, calls that check view or host return early.
     */
    @Override
    public void onClear() {
        if (EventBusHolder.getDefault().isRegistered(reloadSubscriber)) {
            EventBusHolder.getDefault().unregister(reloadSubscriber);
        }

        if (EventBusHolder.getDefault().isRegistered(modeSubscriber)) {
            EventBusHolder.getDefault().unregister(modeSubscriber);
        }
        if (host != null) {
            LoaderManager appBarHost = host.getToolbar();
            if (appBarHost != null) {
                appBarHost.destroyLoader(5);
            }
        }
        if (selectedFiles != null) {
            selectedFiles.clear();
            selectedFiles = null;
        }
        view = null;
        host = null;
    }

    /**
     * Returns true when it consumed the back press. Pick mode yields false. A selection is cleared
     * first; otherwise one folder level is popped and reloaded. At a root with several roots the
     * stack is emptied and the root list shown. A single root, or the root list already on screen,
     * yields false.
     */
    @Override
    public boolean onBackPressed() {
        if (this.view == null || host == null) return false;
        if (pickMode) return false;
        if (mode == 1) {
            mode = 0;
            resetSelection();
            return true;
        } else if (pathStack.size() > 1) {
            pathStack.pop();
            startLoader();
            return true;
        } else if (pathStack.size() == 1) {
            if (rootFiles.size() == 1) {
                return false;
            } else {
                pathStack.pop();
                currentPath = null;
                view.onFilesChanged(rootFiles, null);
                EventBusHolder.getDefault().post(new PathEvent(currentPath));
                return true;
            }
        }
        return false;
    }
}
