/*
 * Static file helpers: filters for listing a folder, comparators for the sort dialog, storage-root
 * discovery, recursive sizes and counts, a space check before copying, extension-based file types,
 * and view intents that hand a file to other apps through a FileProvider content URI. Every
 * extension test goes through getExtension, so file types, the type sort and the MIME lookup all
 * use the same lower-cased suffix.
 */
package net.lorrivel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.mobile.manager.file.explore.R;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Locale;

import app.core.base.AppContext;

/**
 * File helpers of the browser and the category screens: storage roots, filters, sort orders,
 * sizes and counts, create and rename, file types and the intents that open a file.
 */
public class FileCreator {

    /**
     * Extension lists for getFileType; no two share an entry, so the order of its checks does not
     * change the result.
     */
    private static final String[] PICTURE = {"jpg", "jpeg", "png", "gif", "bmp", "webp"};
    private static final String[] VIDEO = {"mp4", "3gp", "mkv", "avi", "mov", "wmv", "flv", "webm", "rmvb"};
    private static final String[] MUSIC = {"mp3", "wav", "ogg", "aac", "flac", "m4a", "amr", "wma", "mid"};
    private static final String[] DOC = {"doc", "docx", "xls", "xlsx", "ppt", "pptx"};
    private static final String[] ZIP = {"zip", "rar", "7z", "tar", "gz"};

    public static final FileFilter ALL_FOLDERS_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory();
        }
    };

    /**
     * The visible variants leave out entries that File.isHidden reports, which on Android are
     * names starting with a dot.
     */
    public static final FileFilter VISIBLE_FOLDERS_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isDirectory() && !file.isHidden();
        }
    };

    public static final FileFilter ALL_FILES_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isFile();
        }
    };

    public static final FileFilter VISIBLE_FILES_FILTER = new FileFilter() {
        @Override
        public boolean accept(File file) {
            return file.isFile() && !file.isHidden();
        }
    };

    /**
     * Case-insensitive name order; each other ascending order falls back to it on ties, which
     * keeps equal dates, sizes or types in a stable order.
     */
    public static final Comparator<File> NAME_ASC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return a.getName().compareToIgnoreCase(b.getName());
        }
    };

    /**
     * Each descending order swaps the arguments of its ascending one, so ties fall back to names
     * in reverse as well.
     */
    public static final Comparator<File> NAME_DESC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return NAME_ASC.compare(b, a);
        }
    };

    public static final Comparator<File> DATE_ASC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            // A missing file has a last-modified time of 0 and so sorts first.
            int ret = Long.compare(a.lastModified(), b.lastModified());
            return ret != 0 ? ret : NAME_ASC.compare(a, b);
        }
    };

    public static final Comparator<File> DATE_DESC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return DATE_ASC.compare(b, a);
        }
    };

    public static final Comparator<File> SIZE_ASC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            // Compares File.length, which for a folder is not the total of its contents; getSize
            // computes that.
            int ret = Long.compare(a.length(), b.length());
            return ret != 0 ? ret : NAME_ASC.compare(a, b);
        }
    };

    public static final Comparator<File> SIZE_DESC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return SIZE_ASC.compare(b, a);
        }
    };

    public static final Comparator<File> TYPE_ASC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            // Files without an extension get "" and so come first, then extensions in plain string
            // order, e.g. "gz" before "zip".
            int ret = getExtension(a.getName()).compareTo(getExtension(b.getName()));
            return ret != 0 ? ret : NAME_ASC.compare(a, b);
        }
    };

    public static final Comparator<File> TYPE_DESC = new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
            return TYPE_ASC.compare(b, a);
        }
    };

    // The sort dialog's two buttons: ascending and descending, index 0 name, 1 date, 2 size, 3 type.
    public static final Comparator<File> SELECTED_CHOICE_0 = NAME_ASC;
    public static final Comparator<File> SELECTED_CHOICE_1 = DATE_ASC;
    public static final Comparator<File> SELECTED_CHOICE_2 = SIZE_ASC;
    public static final Comparator<File> SELECTED_CHOICE_3 = TYPE_ASC;
    public static final Comparator<File> CONFIRMED_CHOICE_0 = NAME_DESC;
    public static final Comparator<File> CONFIRMED_CHOICE_1 = DATE_DESC;
    public static final Comparator<File> CONFIRMED_CHOICE_2 = SIZE_DESC;
    public static final Comparator<File> CONFIRMED_CHOICE_3 = TYPE_DESC;

    /**
     * Absolute paths of the mounted storage volumes, the primary one first.
     */
    public static String[] getStorageRoots(Context context) {
        ArrayList<String> roots = new ArrayList<>();
        // The primary root is added first, so it always leads the result.
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        roots.add(primary);
        File[] dirs = ContextCompat.getExternalFilesDirs(context, null);
        for (File dir : dirs) {
            if (dir == null) continue;
            String path = dir.getAbsolutePath();
            // An app-specific folder looks like "/storage/sdcard1/Android/data/<package>/files";
            // cutting at "/Android/data/" leaves the volume root "/storage/sdcard1". An index of 0
            // or -1 leaves no usable prefix.
            int index = path.indexOf("/Android/data/");
            if (index <= 0) continue;
            String root = path.substring(0, index);
            // Skips duplicates, the primary root and anything under it, and volumes that are not
            // in the MEDIA_MOUNTED state.
            if (!roots.contains(root) && !root.startsWith(primary)
                    && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState(new File(root)))) {
                roots.add(root);
            }
        }
        return roots.toArray(new String[roots.size()]);
    }

    public static String[] getStoragePaths(Context context) {
        return getStorageRoots(context);
    }

    /**
     * The folders whose files the storage page counts as downloads.
     */
    public static String[] getScanPaths() {
        return new String[]{
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()};
    }

    /**
     * True for the primary (internal) storage root.
     */
    public static boolean isPrimaryStorage(Context context, String path) {
        // Exact string match, so a trailing slash or a subfolder gives false; the context is not
        // used.
        return Environment.getExternalStorageDirectory().getAbsolutePath().equals(path);
    }

    public static boolean isStorageRoot(Context context, String path) {
        return isPrimaryStorage(context, path);
    }

    /**
     * Recursive byte total; a folder whose listFiles returns null adds 0, as does an empty folder.
     */
    public static long getSize(File file) {
        if (file.isDirectory()) {
            long size = 0;
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    size += getSize(child);
                }
            }
            return size;
        }
        return file.length();
    }

    /**
     * Folders and files below a folder, at any depth: {folders, files}.
     */
    public static int[] countChildren(File file) {
        // Each subfolder adds itself plus its own counts: a folder holding a/ (which contains b/
        // and x.txt) and y.txt gives {2, 2}.
        int[] res = new int[2];
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    int[] sub = countChildren(child);
                    res[0] += sub[0] + 1;
                    res[1] += sub[1];
                } else {
                    res[1]++;
                }
            }
        }
        return res;
    }

    public static int[] getFileStats(File file) {
        return countChildren(file);
    }

    /**
     * Makes the new folder typed in the new-folder dialog.
     */
    public static boolean create(String path) {
        // mkdirs also creates missing parents, and returns false when the folder already exists or
        // can't be made.
        return new File(path).mkdirs();
    }

    public static boolean rename(File file, String newPath) {
        // Failure throws nothing: renameTo just returns false, as when moving across file systems.
        return file.renameTo(new File(newPath));
    }

    /**
     * What is left free at destPath after the files are copied there; when they don't fit, minus
     * the size they need.
     */
    public static long checkDestination(ArrayList<File> files, String destPath) {
        long needed = 0;
        for (File file : files) {
            needed += getSize(file);
        }
        long free = new File(destPath).getUsableSpace();
        // Equal space counts as not fitting: 100 free for 30 needed gives 70, while 30 free for 30
        // needed gives -30, so a negative result is the needed size, not the shortfall.
        return free > needed ? free - needed : -needed;
    }

    /**
     * 0 other, 1 picture, 2 video, 3 music, 4 apk, 5 txt, 6 doc, 7 pdf, 8 zip.
     */
    public static int getFileType(String path) {
        // A path without an extension gets "", which matches no list and gives 0.
        String ext = getExtension(path);
        if (contains(PICTURE, ext)) return 1;
        if (contains(VIDEO, ext)) return 2;
        if (contains(MUSIC, ext)) return 3;
        if ("apk".equals(ext)) return 4;
        if ("txt".equals(ext)) return 5;
        if (contains(DOC, ext)) return 6;
        if ("pdf".equals(ext)) return 7;
        if (contains(ZIP, ext)) return 8;
        return 0;
    }

    public static int getFileKind(String path) {
        return getFileType(path);
    }

    public static void openFile(Activity activity, File file) {
        try {
            // No new-task flag, since the intent is started from an Activity.
            activity.startActivity(createViewIntent(file.getAbsolutePath(), false));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // Only a missing handler is caught; the toast text is formatted with the file name.
            Toast.makeText(activity, activity.getString(R.string.l1, file.getName()), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A view intent for the file, or null when it does not exist.
     */
    public static Intent getOpenIntent(String path) {
        if (!new File(path).exists()) {
            return null;
        }
        return createViewIntent(path, false);
    }

    /**
     * A view intent with the file's MIME type; newTask adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static Intent createViewIntent(String path, boolean newTask) {
        // An unknown or empty extension has no MIME type, and the intent then uses the wildcard
        // type.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtension(path));
        return viewIntent(path, type != null ? type : "*/*", newTask);
    }

    // Document type 0: Word.
    public static Intent intentForType0(String path) {
        return viewIntent(path, "application/msword", false);
    }

    // Document type 2: PDF.
    public static Intent intentForType2(String path) {
        return viewIntent(path, "application/pdf", false);
    }

    // Document type 3: Excel.
    public static Intent intentForType3(String path) {
        return viewIntent(path, "application/vnd.ms-excel", false);
    }

    // Document type 4: PowerPoint.
    public static Intent intentForType4(String path) {
        return viewIntent(path, "application/vnd.ms-powerpoint", false);
    }

    private static Intent viewIntent(String path, String type, boolean newTask) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(getUri(new File(path)), type);
        // The data is a content URI, so the receiving app needs this read grant to open it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * The content URI that other apps are given for the file.
     */
    public static Uri getUri(File file) {
        Context context = AppContext.getContext();
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths
        // configured for the provider with this authority.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".files", file);
    }

    static String getExtension(String path) {
        int index = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, so "dir.v2/readme" has no
        // extension; "a.tar.gz" gives "gz" and "file." gives "".
        if (index < 0 || index < path.lastIndexOf('/')) {
            return "";
        }
        return path.substring(index + 1).toLowerCase(Locale.US);
    }

    /**
     * Exact match, so the extension must already be lower case, as getExtension returns it.
     */
    private static boolean contains(String[] list, String ext) {
        for (String s : list) {
            if (s.equals(ext)) return true;
        }
        return false;
    }
}
