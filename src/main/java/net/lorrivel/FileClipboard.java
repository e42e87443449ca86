/*
 * Holds app-wide paste state: the copy list or cut list, a shared file comparator, and tasks
 * paused on a conflict while they wait for the user's answer. startTask checks copied files before
 * cut files, so a copy runs when both lists are set. Paused tasks enter pendingTasks from the task
 * listeners and leave through finishTask or cancelTask, which both remove the entry before acting
 * on it.
 */
package net.lorrivel;

import android.text.TextUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

public class FileClipboard {
    private Comparator<File> comparator; // ngữ cảnh sắp xếp hiện tại

    private ArrayList<File> copiedFiles;
    private ArrayList<File> cutFiles;

    /**
     * Package-private so CopyTaskListener and MoveTaskListener can fill it. Keys are absolute
     * paths of the conflicting file or folder, and values are CopyTask or MoveTask instances.
     */
    HashMap<String, Object> pendingTasks;

    private static FileClipboard instance;

    public static FileClipboard getInstance() {
        // Locking on the class means the instance is created once even under concurrent first
        // calls. Every call takes the lock.
        synchronized (FileClipboard.class) {
            if (instance == null) {
                instance = new FileClipboard();
            }
            return instance;
        }
    }

    public Comparator<File> getComparator() {
        return comparator;
    }

    public void cancelTask(String destPath) {
        // A null or empty path, or one with no paused task, does nothing.
        if (!TextUtils.isEmpty(destPath)) {
            if (pendingTasks != null && pendingTasks.containsKey(destPath)) {
                // Removing before acting means each paused task is answered at most once. A second
                // answer for the same path finds nothing.
                Object task = pendingTasks.remove(destPath);
                if (task instanceof CopyTask) {
                    ((CopyTask) task).cancel();
                } else if (task instanceof MoveTask) {
                    ((MoveTask) task).cancel();
                }
            }
        }
    }

    public void finishTask(String destPath, boolean replace, Boolean applyForAll) {
        if (!TextUtils.isEmpty(destPath)) {
            if (pendingTasks != null && pendingTasks.containsKey(destPath)) {
                Object task = pendingTasks.remove(destPath);
                // replace and applyForAll pass through unchanged to the task's resume.
                if (task instanceof CopyTask) {
                    ((CopyTask) task).resume(replace, applyForAll);
                } else if (task instanceof MoveTask) {
                    ((MoveTask) task).resume(replace, applyForAll);
                }
            }
        }
    }

    public void setCopiedFiles(ArrayList<File> copiedFiles) {
        clearCopiedFiles();
        // The list is copied, so later edits to the caller's list do not change what gets pasted.
        // Cut files are left untouched, so both lists can be set at once.
        this.copiedFiles = new ArrayList<File>(copiedFiles);
    }

    public void setComparator(Comparator<File> comparator) {
        this.comparator = comparator;
    }

    public boolean startTask(String destPath, FileOperationListener progressListener) {
        WeakReference listenerRef = new WeakReference(progressListener);
        if (copiedFiles != null && copiedFiles.size() > 0) {
            // A positive result starts the copy. A zero or negative result is reported through
            // onProgress as its absolute value and the method returns false. For example, a result
            // of -5 calls onProgress(5).
            long result = FileCreator.checkDestination(copiedFiles, destPath);
            if (result > 0) {
                CopyTask pasteTask = new CopyTask(copiedFiles, destPath, new CopyTaskListener(this, listenerRef));
                pasteTask.start();
                return true;
            } else {
                // progressListener is still strongly referenced by the parameter, so this check
                // can only be false when null was passed in.
                if (listenerRef.get() != null) {
                    progressListener.onProgress(Math.abs(result));
                }
            }
        } else if (cutFiles != null && cutFiles.size() > 0) {
            // Cut files start moving without the destination check that copies go through.
            MoveTask moveTask = new MoveTask(cutFiles, destPath, new MoveTaskListener(this, listenerRef));
            moveTask.start();
            return true;
        }
        return false;
    }

    public ArrayList<File> getCopiedFiles() {
        return copiedFiles;
    }

    public void setCutFiles(ArrayList<File> cutFiles) {
        clearCutFiles();
        this.cutFiles = new ArrayList<File>(cutFiles);
    }

    public ArrayList<File> getCutFiles() {
        return cutFiles;
    }

    public void clearCopiedFiles() {
        if (copiedFiles != null) {
            // The list is emptied in place, so any caller still holding it from getCopiedFiles
            // sees it become empty.
            copiedFiles.clear();
            copiedFiles = null;
        }
    }

    public void clearCutFiles() {
        if (cutFiles != null) {
            cutFiles.clear();
            cutFiles = null;
        }
    }
}
