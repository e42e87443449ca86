/*
 * Walks every storage root reported by StoragePaths depth-first and collects an FI for each
 * non-hidden file and folder it reaches. scanStorage resets the shared results list, then
 * collectFiles recurses, appending each entry before descending into it. isWithinDepth stops
 * recursion once a directory's absolute path has more segments than maxDepth.
 */
package net.lorrivel;

import android.text.TextUtils;

import app.core.base.AppContext;

import model.FI;

import java.io.File;
import java.util.ArrayList;

public class FileScanner2 {
    /**
     * A value of -1 disables the depth limit.
     */
    private int maxDepth = 6;
    ArrayList<FI> results;

    public FileScanner2() {
        maxDepth = 6;
    }

    private void collectFiles(File file) {
        try {
            if (file != null && !file.isHidden()) {
                FI item = new FI(file);

                // Add regardless of extension - show all files/folders
                results.add(item);

                // Only recurse into directories that are within depth limit
                if (file.isDirectory() && isWithinDepth(file)) {
                    File[] subFiles = file.listFiles();
                    // Null-safety: some directories may return null (permission denied, etc.)
                    if (subFiles == null || subFiles.length == 0) {
                        return;
                    }

                    for (File sub : subFiles) {
                        collectFiles(sub);
                    }
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }

    private boolean isWithinDepth(File file) {
        if(null == file) {
            return false;
        }
        else if(maxDepth != -1) {
            // Splitting "/storage/emulated/0/a/b/c" on the separator gives a leading empty string
            // plus six names, seven elements, so with maxDepth 6 that folder is listed but not
            // entered.
            String[] dirs = file.getAbsolutePath().split(File.separator);

            if(dirs != null && dirs.length > maxDepth) {
                return false;
            }
        }

        return true;
    }

    public ArrayList<FI> scanStorage() {
        results = new ArrayList<>();

        for (String dir : StoragePaths.getStoragePaths(AppContext.getContext())) {
            if (!TextUtils.isEmpty(dir)) {
                File file = new File(dir);
                collectFiles(file);
            }
        }

        return results;
    }

}
