/*
 * Drives browsing inside one archive. open records the archive path and password and lists the
 * root; enter, navigateTo and goUp each move currentPath and start a new ArchiveListTask, which
 * calls back into onLoadStart and onLoaded. History is kept in backStack. Before each move,
 * forwardStack takes a copy of backStack and previousPath takes the old folder, so cancelLoad can
 * roll the move back through syncStacks. open must run first, because the other moves read
 * currentPath and archivePath.
 */
package net.lorrivel;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import app.core.base.AppContext;

public class ArchiveBrowserPresenter implements ZipLoadListener  {

    private String previousPath;
    private ArchiveListTask extractTask;
    private String archivePath;
    /**
     * Folders to return to. The top is the folder goUp pops back into.
     */
    private Stack<String> backStack = new Stack<String>();
    /**
     * Copy of backStack taken just before a move; syncStacks compares its size with backStack to
     * tell which kind of move to undo.
     */
    private Stack<String> forwardStack = new Stack<String>();
    private List<ZipPreviewFileBean> entries = new ArrayList<ZipPreviewFileBean>();
    private String currentPath;
    private String password;
    private List<ZipPreviewFileBean> selectedEntries = new ArrayList<ZipPreviewFileBean>();

    BrowserView view;


    public ArchiveBrowserPresenter(BrowserView view) {
        this.view = view;
    }

    private void showOpenError() {
        view.showError("打开文件失败");
        view.finishLoading();
    }

    /**
     * Undoes the last move by comparing stack sizes. One more in backStack means enter pushed a
     * folder, which is popped back. One fewer means goUp popped, so the folder is pushed back and
     * previousPath restored. More than one fewer means navigateTo trimmed several, and these are
     * copied back from the snapshot. Example: snapshot [root, a], currentPath b, navigateTo(root)
     * leaves []; count is 2, the loop pushes root and a, and currentPath returns to b.
     */
    private void syncStacks() {
        int backStackSize = backStack.size();
        int forwardStackSize = forwardStack.size();
        if (backStackSize - forwardStackSize == 1) {
            currentPath = backStack.pop();
            view.setBusy(false);
        } else if (backStackSize - forwardStackSize == -1) {
            backStack.push(currentPath);
            currentPath = previousPath;
            view.showPath(currentPath);
        } else if (-(backStackSize - forwardStackSize) > 1) {
            int count = -(backStackSize - forwardStackSize);
            int startIndex = backStack.size();
            for (int i = startIndex; i < startIndex + count; i++) {
                String previous = forwardStack.get(i);
                backStack.push(previous);
                if (i != startIndex) {
                    view.showPath(previous);
                }
            }
            currentPath = previousPath;
            view.showPath(currentPath);
        }
    }

    /**
     * A fresh task is made each time. While currentPath is still the archive's file name set by
     * open, an empty inner path is passed so the root is listed.
     */
    private void runExtraction() {
        extractTask = new ArchiveListTask();
        extractTask.setListener(this);
        if (currentPath.equals(PathUtils.getFileName(archivePath))) {
            extractTask.execute(archivePath, "", password );
        } else {
            extractTask.execute(archivePath, currentPath, password );
        }
    }

    /**
     * Does nothing with no selection; otherwise the shared DownloadTask gets archivePath, password
     * and the selected entries.
     */
    public void extractSelected() {
        if (selectedEntries.size() > 0) {
            DownloadTask.getInstance().start(archivePath, password, selectedEntries);
        }
    }

    /**
     * Drops the previous folder's selection before new entries arrive, and posts a
     * ViewUpdateRunnable so the view redraws on the UI thread.
     */
    @Override
    public void onLoadStart() {
        selectedEntries.clear();
        view.setExtractEnabled(false);
        AppContext.runOnUiThread( new ViewUpdateRunnable(this));
    }

    /**
     * A null list is treated as an open failure. Otherwise the entries are copied into this
     * presenter's own list, which updateSelection scans.
     */
    @Override
    public void onLoaded(List<ZipPreviewFileBean> entries) {
        if (entries != null) {
            this.entries.clear();
            this.entries.addAll(entries);
            view.showEntries(this.entries);
            view.finishLoading();
        } else {
            showOpenError();
        }
    }

    @Override
    public void onLoadProgress( int progress) {
    }

    @Override
    public void onLoadFailed() {
    }

    /**
     * Jumps back to a folder in backStack; a path equal to currentPath or not in the stack is
     * ignored. Every entry from its index upward is removed. Example: backStack [root, a],
     * currentPath b, path a gives backStack [root] and currentPath a.
     */
    public void navigateTo(String path) {
        if (!currentPath.equals(path)) {
            int index = backStack.indexOf(path);
            if (index != -1) {
                forwardStack.clear();
                forwardStack.addAll(backStack);
                previousPath = currentPath;
                for (int i = backStack.size() - 1; i >= index; i--) {
                    backStack.remove(i);
                }
                currentPath = path;
                runExtraction();
            }
        }
    }

    /**
     * Only directories can be entered. The current folder is pushed so goUp returns to it.
     */
    public void enter(ZipPreviewFileBean entry) {
        if (entry.isDirectory()) {
            forwardStack.clear();
            forwardStack.addAll(backStack);
            previousPath = currentPath;
            backStack.push(currentPath);
            currentPath = entry.getFullPath();
            view.showPath(currentPath);
            runExtraction();
        }
    }

    public void open(String archivePath, String password) {
        this.archivePath = archivePath;
        this.password = password;
        currentPath = PathUtils.getFileName(this.archivePath);
        view.showTitle(currentPath);
        runExtraction();
    }

    /**
     * A running download takes priority: goUp then cancels it instead of moving. With empty
     * history only setBusy(true) is called.
     */
    public void goUp() {
        if (DownloadTask.getInstance().isRunning()) {
            DownloadTask.getInstance().cancel();
        } else if (!backStack.isEmpty()) {
            forwardStack.clear();
            forwardStack.addAll(backStack);
            previousPath = currentPath;
            currentPath = backStack.pop();
            view.setBusy(false);
            runExtraction();
        } else {
            view.setBusy(true);
        }
    }

    /**
     * Restores the history before cancelling, so currentPath names the folder shown before the
     * move.
     */
    public void cancelLoad() {
        syncStacks();
        extractTask.cancel(true);
    }

    /**
     * Rebuilds the selection from each entry's own flag. Extraction is enabled only if at least
     * one entry is selected.
     */
    public void updateSelection() {
        selectedEntries.clear();
        for (ZipPreviewFileBean entry : entries) {
            if (entry.isSelected()) {
                selectedEntries.add(entry);
            }
        }
        view.setExtractEnabled(selectedEntries.size() > 0);
    }

}
