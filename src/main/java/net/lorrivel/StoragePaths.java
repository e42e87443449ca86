package net.lorrivel;

import android.content.Context;
import android.os.StatFs;

import java.util.Arrays;
import java.util.List;

/**
 * The mounted storage roots and the free space of a folder.
 */
public class StoragePaths {

    public static List<String> getStoragePaths(Context context) {
        return Arrays.asList(FileCreator.getStorageRoots(context));
    }

    public static long getAvailableSpace(String path) {
        StatFs statFs = new StatFs(path);
        return statFs.getAvailableBytes();
    }
}
