package net.lorrivel;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Lists the direct children of one folder inside a zip or rar archive. The arguments are the
 * archive path, the folder inside it ("" for the top level) and a zip password.
 */
public class ArchiveListTask extends AsyncTask<String, Integer, List<ZipPreviewFileBean>> {

    private ZipLoadListener listener;

    @Override
    protected  List<ZipPreviewFileBean>  doInBackground(String... args) {
        // Exactly three arguments are read; fewer throw ArrayIndexOutOfBoundsException.
        File zipFile = new File(args[0]);
        String path = args[1];
        String passwd = args[2];
        List<ZipPreviewFileBean> ret = new ArrayList<>();
        // A null result means the archive is missing or not a regular file, has another extension,
        // or could not be read.
        if (zipFile == null || !zipFile.exists() || !zipFile.isFile() || zipFile.isDirectory()) return null;

        String ext = PathUtils.getExtension(zipFile);

        if ("zip".equalsIgnoreCase(ext)) {
            // A non-empty password selects the ZipArchive reader; without one the platform ZipFile
            // is used.
            if (!TextUtils.isEmpty(passwd)) {
                try {
                    ZipArchive arc = new ZipArchive(zipFile);
                    arc.setPassword(passwd);
                    List<ArchiveEntryInfo> entries = arc.getEntries();
                    for (ArchiveEntryInfo info : entries) {
                        // Cancellation is checked once per entry. The partial list is never
                        // delivered, because after a cancel AsyncTask calls onCancelled instead of
                        // onPostExecute.
                        if (isCancelled())  return ret;
                        // Keeps direct children only. "a/b/c.txt" has parent "a/b", and a folder
                        // entry "a/b/" is trimmed to "a/b", which has parent "a".
                        if (path.equals(PathUtils.getParentPath(info.getFileName()))) {
                            ret.add(new ZipPreviewFileBean(info));
                        }
                    }
                } catch (ArchiveException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                ZipFile zip = null;
                try {
                    zip = new ZipFile(zipFile);
                    Enumeration<? extends ZipEntry> entries = zip.entries();
                    while (entries.hasMoreElements()) {
                        if (isCancelled())  return ret;
                        ZipEntry entry = entries.nextElement();
                        if (path.equals(PathUtils.getParentPath(entry.getName()))) {
                            ret.add(new ZipPreviewFileBean(entry));
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                } finally {
                    // Runs on every exit, including the early return on cancel.
                    ArchiveCloser.closeQuietly(zip);
                }
            }
        } else if ("rar".equalsIgnoreCase(ext)) {
            RarArchive rar = null;
            try {
                rar = new RarArchive(zipFile);
                List<ArchiveEntry> entries = rar.getEntries();
                Iterator<ArchiveEntry> iterator = entries.iterator();
                while (iterator.hasNext()) {
                    ArchiveEntry entry = iterator.next();
                    if (isCancelled())  return ret;
                    // Rar names may use backslashes; getEntryPath turns them into slashes so the
                    // same parent comparison works.
                    if (path.equals(PathUtils.getParentPath(PathUtils.getEntryPath(entry)))) {
                        ret.add(new ZipPreviewFileBean(entry));
                    }
                }
            } catch (RarException e) {
                e.printStackTrace();
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                ArchiveCloser.closeQuietly(rar);
            }
        } else {
            return null;
        }
        return ret;
    }

    /**
     * The listener may receive null here, which means the load failed.
     */
    protected void deliverResult(List<ZipPreviewFileBean> data) {
        if (listener != null) {
            listener.onLoaded(data);
        }
    }

    /**
     * Set this before execute(): onPreExecute runs inside execute() and only then calls
     * onLoadStart.
     */
    public void setListener(ZipLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onProgressUpdate(Integer... progress) {
        super.onProgressUpdate(progress);
        if (listener != null) {
            listener.onLoadProgress(progress[0]);
        }
    }

    @Override
    protected void onCancelled() {
        // A cancelled load is reported as a failure, never as a result.
        super.onCancelled();
        if (listener != null) {
            listener.onLoadFailed();
        }
    }

    @Override
    protected void onPostExecute(List<ZipPreviewFileBean> data) {
        deliverResult(data);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onLoadStart();
        }
    }
}
