/*
 * Tells whether a file or folder exists at the given path.
 */
package net.lorrivel;

import java.io.File;

public class FileChecker {
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }
}
