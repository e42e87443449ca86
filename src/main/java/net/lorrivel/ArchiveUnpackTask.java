/*
 * Unpacks a whole zip or rar archive into a new folder beside it, on a background thread.
 * doInBackground takes the path and password, picks a free folder name, and sums every entry's
 * size against free space. It then writes each entry. The main-thread callbacks pass start,
 * progress, cancellation and the result to the listener: a non-empty path means done, and null
 * means failed.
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

public class ArchiveUnpackTask extends AsyncTask<String, Float, String> {

    private ZipProgressListener listener;

    @Override
    protected String doInBackground(String... params) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        String path = params[0];
        String password = params[1];
        // Same naming as the selective task: base name, then (1), (2) and so on until no folder
        // has that name.
        String directoryName = new File(path).getParent() + File.separator + PathUtils.getBaseName(path);
        int nextNumber = 1;
        File directoryForUnpacking = new File(directoryName);
        while (directoryForUnpacking.exists() && directoryForUnpacking.isDirectory()) {
            directoryForUnpacking = new File(directoryName + "(" + nextNumber + ")");
            nextNumber++;
        }

        boolean directoryCreated = directoryForUnpacking.mkdir();
        if (!directoryCreated) {
            return null;
        }

        // Free space is read on the new folder's volume before the archive is opened.
        long extractSpace = StoragePaths.getAvailableSpace(directoryForUnpacking.getPath());
        String extension = PathUtils.getExtension(path);
        if ("zip".equalsIgnoreCase(extension)) {
            try {
                ZipArchive zipArchive = new ZipArchive(path);
                if (!TextUtils.isEmpty(password)) {
                    zipArchive.setPassword(password);
                }
                List<ArchiveEntryInfo> infosToExtract = zipArchive.getEntries();
                long archiveSpace = 0;
                for (ArchiveEntryInfo chunk : infosToExtract) {
                    archiveSpace = archiveSpace + chunk.getSize();
                }
                // Zip entries are written only if at least 100 MiB would remain. Otherwise control
                // leaves the branch and reaches the final return null.
                if (extractSpace - archiveSpace >= 100 * 1024 * 1024) {
                    float entriesCount = infosToExtract.size();
                    for (int i = 0; i < infosToExtract.size(); i++) {
                        if (isCancelled()) {
                            return directoryForUnpacking.getPath();
                        }
                        ArchiveEntryInfo zipEntry = infosToExtract.get(i);
                        // Progress is the entry index over the count; e.g. entry 3 of 10 reports
                        // 0.3.
                        publishProgress(i / entriesCount);
                        zipArchive.extractEntry(zipEntry, directoryForUnpacking.getPath());
                    }
                    return directoryForUnpacking.getPath();
                }
            } catch (ArchiveException e) {
                e.printStackTrace();
                return null;
            }
        } else if ("rar".equalsIgnoreCase(extension)) {
            RarArchive rarArchive = null;
            try {
                rarArchive = new RarArchive(new File(path));
                List<ArchiveEntry> infosToExtract = rarArchive.getEntries();
                long archiveSpace = 0;
                for (ArchiveEntry chunk : infosToExtract) {
                    archiveSpace = archiveSpace + chunk.getSize();
                }
                // The same 100 MiB margin as for zip, checked against the sum of all header sizes.
                if (extractSpace - archiveSpace < 100 * 1024 * 1024) {
                    return null;
                }

                float entriesCount = infosToExtract.size();
                for (int i = 0; i < infosToExtract.size(); i++) {
                    if (isCancelled()) {
                        return directoryForUnpacking.getPath();
                    }
                    final ArchiveEntry fileHeader = infosToExtract.get(i);
                    String entryPath = PathUtils.getEntryPath(fileHeader);
                    File entryFile = new File(directoryForUnpacking.getPath() + File.separator + entryPath);
                    publishProgress(i / entriesCount);
                    // A header whose path resolves outside the folder is skipped, but the loop
                    // goes on with the rest.
                    if (!isInsideDirectory(directoryForUnpacking, entryFile)) {
                        continue;
                    }
                    // Directory headers only create folders. File headers first ensure their
                    // parent folder exists.
                    if (fileHeader.isDirectory()) {
                        entryFile.mkdirs();
                    } else {
                        File parentDirectory = entryFile.getParentFile();
                        if (path != null && !parentDirectory.exists()) {
                            parentDirectory.mkdirs();
                        }
                        FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                        try {
                            // A RarException or runtime error on one entry fails the whole run;
                            // the finally block still closes that entry's stream.
                            try {
                                rarArchive.extract(fileHeader, fileOutputStream);
                            } catch (RarException e) {
                                return null;
                            }
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                            return null;
                        } finally {
                            fileOutputStream.close();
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
                // Closes the archive after success and after each caught exception.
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
     * Canonical paths resolve .. and links. The separator check keeps a sibling folder with the
     * same prefix outside.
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
