package net.lorrivel;

import android.text.TextUtils;

import java.io.File;

public final class PathUtils {
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * <p>Checks if a String is whitespace, empty ("") or null.</p>
     *
     * <pre>
     * isBlank(null)      = true
     * isBlank("")        = true
     * isBlank(" ")       = true
     * isBlank("bob")     = false
     * isBlank("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is null, empty or whitespace
     */
    private static boolean isBlank(String str) {
        int strLen;
        if (str == null || (strLen = str.length()) == 0) {
            return true;
        }
        for (int i = 0; i < strLen; i++) {
            if ((Character.isWhitespace(str.charAt(i)) == false)) {
                return false;
            }
        }
        return true;
    }


    /**
     * 获取文件的扩展名
     *
     * @param file 传入的文件对象
     * @return 扩展名
     */
    public static String getExtension(File file) {
        // A null file yields null, so an equalsIgnoreCase check against it is false.
        return file == null ? null : getExtension(file.getPath());
    }

    /**
     * Returns the last segment of the given path after trimming a leading and a trailing slash.
     *
     * <li>blank path - the path itself.</li>
     * <li>like "abc/", Will return "abc"</li>
     * <li>like "abc.xx", Will return "abc.xx"</li>
     */
    public static String getFileName(String path) {
        if (isBlank(path)) {
            return path;
        }
        // Removes at most one slash at each end, so "abc/" gives "abc".
        path = trimSlashes(path);
        int index = path.lastIndexOf(File.separator);
        if (index != -1) {
            path = path.substring(index + 1);
        }
        return path;
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean deletePath(String path) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deletePath(child.getPath());
            }
        }
        return file.delete();
    }

    public static String getEntryPath(ArchiveEntry entry) {
        // The Unicode name wins when present; surrounding spaces are dropped.
        String path = entry.hasUnicodeName() ? entry.getUnicodeName().trim() : entry.getName().trim();
        path = path.replace("\\", "/");
        return path;
    }
    /**
     * Returns the base name of a file. eg:
     *
     * <pre>
     * /abc/test.txt =&gt; test
     * </pre>
     */
    public static String getBaseName(String filePath) {
        if (isBlank(filePath)) {
            return filePath;
        }
        // A dot before the last slash belongs to a folder: "a.b/c" gives "c", while
        // "/abc/test.txt" gives "test".
        int dotPos = filePath.lastIndexOf('.');
        int slashPos = filePath.lastIndexOf(File.separator);
        if (slashPos == -1) {
            if (dotPos != -1) {
                return filePath.substring(0, dotPos);
            }
        } else {
            if (dotPos != -1 && slashPos <= dotPos) {
                return filePath.substring(slashPos + 1, dotPos);
            }
            return filePath.substring(slashPos + 1);
        }

        return filePath;
    }

    /**
     * Returns the extension of the given path
     *
     * <li>blank path - the path itself.</li>
     * <li>No file extension - empty string.</li>
     * <li>like abc/, Will return an empty string</li>
     * otherwise, returns the file extension
     */
    public static String getExtension(String filePath) {
        // Null, empty or whitespace-only input comes back unchanged, not as "".
        if (isBlank(filePath)) {
            return filePath;
        }
        int extPos = filePath.lastIndexOf('.');
        int slashPos = filePath.lastIndexOf(File.separator);
        if (extPos != -1) {
            // The last dot must follow the last separator: "dir.d/file" gives "", and "a.tar.gz"
            // gives "gz".
            if (slashPos >= extPos) {
                return "";
            }
            return filePath.substring(extPos + 1);
        }
        return "";
    }

    /**
     * Trim pre-slash and tail-slash
     *
     */
    public static String trimSlashes(String path) {
        if (!TextUtils.isEmpty(path)) {
            // Removes at most one slash at each end: "//a//" becomes "/a/".
            if (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
        }
        return path;
    }

    /**
     * Null or empty input gives null. A top-level name gives "", so "c.txt" and "/c.txt/" both
     * give "", while "a/b/c" gives "a/b".
     */
    public static String getParentPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        path = trimSlashes(path);
        int pos = path.lastIndexOf(File.separator);
        if (pos == -1) {
            return "";
        }
        return path.substring(0, pos);
    }
}
