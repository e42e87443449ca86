/*
 * Maps a File to an integer type code: -2 for a directory, a code from a fixed extension table for
 * known files, and -1 for null, for a file with no dot, or for an unlisted extension.
 */
package net.lorrivel;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;

public class FileTypes {
    /**
     * Keys are upper-case extensions; JPG and JPEG share a code, as do DOC and DOCX.
     */
    private static final HashMap<String, Integer> extensionTypes;

    static {
        extensionTypes = new HashMap<>();
        extensionTypes.put("MP3", 1);
        extensionTypes.put("MP4", 21);
        extensionTypes.put("JPG", 31);
        extensionTypes.put("JPEG", 31);
        extensionTypes.put("PNG", 32);
        extensionTypes.put("TXT", 100);
        extensionTypes.put("PDF", 101);
        extensionTypes.put("DOC", 102);
        extensionTypes.put("DOCX", 102);
        extensionTypes.put("PPT", 103);
        extensionTypes.put("ZIP", 107);
        extensionTypes.put("RAR", 108);
    }

    public static int getFileType(File file) {
        int fileType = -1;
        boolean directory = file != null;

        if (directory) {
            directory = file.isDirectory();
            if (directory) {
                fileType = -2;
            } else {
                String name = file.getName();
                int index = name.lastIndexOf('.');
                if (index >= 0) {
                    ++index;
                    name = name.substring(index);
                    // Upper-casing makes "photo.jpg" match JPG and give 31; for "archive.tar.gz"
                    // only "GZ" after the last dot is looked up, giving -1.
                    name = name.toUpperCase(Locale.ROOT);
                    if (extensionTypes.containsKey(name)) {
                        fileType = extensionTypes.get(name);
                    }
                }
            }
        }
        return fileType;
    }

    public static boolean isDirectory(int type) {
        return type == -2;
    }
}
