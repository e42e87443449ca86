/*
 * Extracts the entries picked in the archive browser into a new folder beside the archive, on a
 * background thread. doInBackground takes the path, the password and the selected entries. It
 * picks a free folder name, checks free space, then branches on a zip or rar extension. The other
 * callbacks pass start, progress, cancellation and the result to the listener on the main thread.
 * A non-empty returned path is reported as done, and null or empty as failed.
 */
package net.lorrivel;

import android.os.AsyncTask;
import android.os.Process;
import android.text.TextUtils;

import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ArchiveExtractTask extends AsyncTask<Object, Float, String>{

    private ZipProgressListener listener;

    @Override
    protected String doInBackground(Object... params) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        String path = (String) params[0];
        String password = (String) params[1];
        List<ZipPreviewFileBean> entries = (List<ZipPreviewFileBean>) params[2];
        // Named after the archive's base name; if that folder exists, (1), (2) and so on are
        // appended, e.g. photos, photos(1), photos(2).
        String directoryName = new File(path).getParent() + File.separator
                + PathUtils.getBaseName(path);
        int uniqueNumber = 1;
        File directoryForUnpacking = new File(directoryName);
        while (directoryForUnpacking.exists()
                && directoryForUnpacking.isDirectory()) {
            directoryForUnpacking = new File(directoryName + "(" + uniqueNumber
                    + ")");
            uniqueNumber++;
        }

        // mkdir fails when the parent is missing or a file already has the name, and the task then
        // fails.
        boolean directoryCreated = directoryForUnpacking.mkdir();
        if (!directoryCreated) {
            return null;
        }
        long extractSpace = StoragePaths.getAvailableSpace(directoryForUnpacking.getPath());
        long selectedSize = 0;
        for (ZipPreviewFileBean entry : entries) {
            selectedSize = selectedSize + entry.getSize();
        }

        // At least 100 MiB (104,857,600 bytes) must remain after the selected sizes. Example: 500
        // MiB free and 450 MiB selected leaves 50 MiB, so nothing is extracted.
        if (extractSpace - selectedSize < 100 * 1024 * 1024) {
            return null;
        }

        // A float, so i / entriesCount is a fraction from 0 up to just below 1; e.g. entry 1 of 4
        // gives 0.25.
        float entriesCount = entries.size();
        String extension = PathUtils.getExtension(path);
        if ("zip".equalsIgnoreCase(extension)) {
            try {
                ZipArchive zipArchive = new ZipArchive(path);
                if (!TextUtils.isEmpty(password)) {
                    zipArchive.setPassword(password);
                }
                for (int i = 0; i < entries.size(); i++) {
                    ZipPreviewFileBean entryToExtract = entries.get(i);
                    // A cancelled run still returns the folder path. AsyncTask then calls
                    // onCancelled, not onPostExecute.
                    if (isCancelled()) {
                        return directoryForUnpacking.getPath();
                    }
                    final String entryFullPath = entryToExtract.getFullPath();
                    publishProgress(i / entriesCount);
                    zipArchive.extractEntry(entryFullPath, directoryForUnpacking.getPath());
                }
                return directoryForUnpacking.getPath();
            } catch (ArchiveException e) {
                e.printStackTrace();
                return null;
            }
        }
        else if ("rar".equalsIgnoreCase(extension)) {
            RarArchive rarArchive = null;
            try {
                rarArchive = new RarArchive(new File(path));
                List<ArchiveEntry> entriesInArchive = rarArchive.getEntries();
                // The outer loop walks every header. The inner loop stops at the first selection
                // that matches, so each file is written at most once.
                for (int i = 0; i < entriesInArchive.size(); i++) {
                    final ArchiveEntry headerInArchive = entriesInArchive.get(i);
                    // Selected entries are matched to file headers by path; a selected folder
                    // takes every file under it.
                    if (headerInArchive.isDirectory()) {
                        continue;
                    }
                    String headerPath =
                            PathUtils.trimSlashes(PathUtils.getEntryPath(headerInArchive));
                    for (ZipPreviewFileBean entryToExtract : entries) {
                        if (isCancelled()) {
                            return directoryForUnpacking.getPath();
                        }
                        String selectedPath = entryToExtract.getFullPath();
                        // The added slash keeps docs/subway from matching docs/sub. Example:
                        // selected folder docs/sub takes docs/sub/x.txt, cut from 8 - 3 = 5,
                        // giving sub/x.txt; selected file docs/a.txt gives a.txt.
                        if (headerPath.equals(selectedPath)
                                || headerPath.startsWith(selectedPath + "/")) {
                            publishProgress(i / (float) entriesInArchive.size());
                            // A selected file is written into the folder by its file name, without
                            // its inner directories; a selected folder keeps its own name above
                            // its files.
                            String name = headerPath.substring(selectedPath.length()
                                    - entryToExtract.getFileName().length());
                            File entryFile = new File(directoryForUnpacking.getPath()
                                    + File.separator + name);
                            // Skips any header whose file would resolve outside the unpack folder,
                            // e.g. a name with ../ segments.
                            if (!isInsideDirectory(directoryForUnpacking, entryFile)) {
                                continue;
                            }
                            // Needed when a selected folder's files sit in subfolders below it.
                            entryFile.getParentFile().mkdirs();
                            FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                            try {
                                rarArchive.extract(headerInArchive, fileOutputStream);
                            } finally {
                                fileOutputStream.close();
                            }
                            break;
                        }
                    }
                }
                return directoryForUnpacking.getPath();
            } catch (RarException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                // Runs on success and after each caught exception, so the archive is closed either
                // way.
                ArchiveCloser.close(rarArchive);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String path) {
        super.onPostExecute(path);
        if (listener != null) {
            if (!TextUtils.isEmpty(path)) {
                listener.onDone(path);
            } else {
                listener.onFailed();
            }
        }
    }

    public void setListener(ZipProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Canonical paths resolve .. and symbolic links. The appended separator stops a sibling such
     * as out2 from counting as inside out.
     */
    private static boolean isInsideDirectory(File directory, File file) throws IOException {
        String base = directory.getCanonicalPath();
        String target = file.getCanonicalPath();
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            listener.onProgress(values[0]);
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (listener != null) {
            listener.onCancelled();
        }
    }
}
