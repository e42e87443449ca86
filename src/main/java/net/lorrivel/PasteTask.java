/*
 * Runs a paste on its own thread. run walks the copied list and skips any folder that would land
 * inside itself. For each name clash it asks the main thread what to do and waits until resume or
 * cancel answers. It then calls the subclass's transfer and posts a FileOperation for each file
 * that succeeds. The lock guards answered, replace and replaceAll, which the worker and the main
 * thread share. Failures are gathered during the loop and reported once, on the main thread, after
 * it ends.
 */
package net.lorrivel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import app.core.base.AppContext;

/**
 * The work shared by CopyTask and MoveTask: on its own thread it brings each file into destPath,
 * and pauses on a conflict until resume or cancel is called.
 */
abstract class PasteTask implements Runnable {
    // A copy of the list handed in: the clipboard clears its own list right after start.
    final ArrayList<File> files;
    final String destPath;
    private final FileOperationType type;
    private final Object lock = new Object();
    /**
     * Set false before each question and true by resume or cancel; the worker waits on lock until
     * it flips.
     */
    private boolean answered;
    private boolean replace;
    /**
     * Null until the user picks apply-for-all; from then on it holds that answer, and no later
     * clash is asked about.
     */
    private Boolean replaceAll;
    /**
     * Volatile because run reads it outside the lock, between files.
     */
    private volatile boolean cancelled;

    PasteTask(ArrayList<File> files, String destPath, FileOperationType type) {
        this.files = new ArrayList<>(files);
        this.destPath = destPath;
        this.type = type;
    }

    public void start() {
        new Thread(this).start();
    }

    public String getDestPath() {
        return destPath;
    }

    /**
     * Setting answered as well wakes a worker blocked in ask, which then sees cancelled and stops
     * the loop.
     */
    public void cancel() {
        synchronized (lock) {
            cancelled = true;
            answered = true;
            lock.notifyAll();
        }
    }

    /**
     * Answers the paused conflict: replace or skip, and with applyForAll the same for every
     * later duplicate.
     */
    public void resume(boolean replace, Boolean applyForAll) {
        synchronized (lock) {
            this.replace = replace;
            // A null or false applyForAll leaves replaceAll as it was, so only this clash uses the
            // answer.
            if (applyForAll != null && applyForAll) {
                replaceAll = replace;
            }
            answered = true;
            lock.notifyAll();
        }
    }

    abstract void onSubFolderConflict(File folder);

    abstract void onDuplicateFile(File file);

    abstract void onFileProcessed(File file);

    abstract void onPasteFailed(boolean destIsDir, ArrayList<File> failed);

    /**
     * Brings source to target, which does not exist.
     */
    abstract void transfer(File source, File target) throws IOException;

    @Override
    public void run() {
        File dest = new File(destPath);
        final ArrayList<File> failed = new ArrayList<>();
        // When destPath is not a folder, no file is tried and every one is reported as failed.
        if (!dest.isDirectory()) {
            failed.addAll(files);
        } else {
            for (final File file : files) {
                if (cancelled) break;
                File target = new File(dest, file.getName());
                // Adding the separator to both paths matches /sd/x against /sd/x and /sd/x/y but
                // not /sd/xy.
                if (file.isDirectory() && (dest.getAbsolutePath() + File.separator).startsWith(file.getAbsolutePath() + File.separator)) {
                    // A folder cannot go into itself or one of its sub-folders: it is skipped.
                    ask(new Runnable() {
                        @Override
                        public void run() {
                            onSubFolderConflict(file);
                        }
                    });
                    continue;
                }
                if (target.exists()) {
                    boolean doReplace;
                    // Once replaceAll is set, it answers each clash without a question.
                    if (replaceAll != null) {
                        doReplace = replaceAll;
                    } else {
                        ask(new Runnable() {
                            @Override
                            public void run() {
                                onDuplicateFile(file);
                            }
                        });
                        // ask also returns early on cancel or interrupt, so this check comes
                        // before replace is read.
                        if (cancelled) break;
                        doReplace = replace;
                    }
                    // Replacing a file with itself keeps it.
                    if (!doReplace || target.equals(file)) continue;
                    // The old target is deleted first because transfer expects a target that does
                    // not exist.
                    PathUtils.deletePath(target.getPath());
                }
                try {
                    transfer(file, target);
                    onFileProcessed(file);
                    EventBusHolder.getDefault().post(new FileOperation(file, target, type));
                } catch (IOException e) {
                    // An IOException fails only this file; the loop goes on with the rest.
                    failed.add(file);
                }
            }
        }
        if (failed.size() > 0) {
            // Read after the loop, so the failure handler learns whether the destination is a
            // folder at this point.
            final boolean destIsDir = dest.isDirectory();
            AppContext.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    onPasteFailed(destIsDir, failed);
                }
            });
        }
    }

    /**
     * Hands the question to the main thread and waits for resume or cancel.
     */
    private void ask(Runnable question) {
        // answered is reset before the question is posted, so an answer that arrives before the
        // wait starts still counts.
        synchronized (lock) {
            answered = false;
        }
        AppContext.runOnMainThread(question);
        synchronized (lock) {
            while (!answered) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    // An interrupt counts as a cancel, and the cancelled checks in run then end
                    // the loop.
                    cancelled = true;
                    return;
                }
            }
        }
    }

    static void copy(File source, File target) throws IOException {
        if (source.isDirectory()) {
            // mkdirs returns false when target already exists, so a folder copy needs a target
            // that is absent, as run arranges.
            if (!target.mkdirs()) throw new IOException("mkdirs " + target);
            File[] children = source.listFiles();
            if (children != null) {
                for (File child : children) {
                    copy(child, new File(target, child.getName()));
                }
            }
            return;
        }
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read yields no more bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The nested finally blocks close the output and then the input, even when a read
                // or write throws.
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
