/*
 * Accepts entries named "cache" in any letter case, such as "Cache".
 */
package net.lorrivel;

import java.io.File;
import java.io.FileFilter;

class CacheDirFilter implements FileFilter {

    @Override
    public boolean accept(File pathname) {
        return pathname.getName().toLowerCase().equals("cache");
    }

}
