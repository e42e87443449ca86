/*
 * Maps the permission flag and Environment's storage state to one of four codes. Permission is
 * checked first, so a missing permission hides whatever the storage state is.
 */
package net.lorrivel;

import android.os.Environment;

/**
 * Tells which state the shared storage is in: usable, not permitted, missing or read-only.
 */
public class StorageCheckModel {
    public static final int STATE_OK = 0;
    public static final int STATE_NOT_PERMITTED = 1;
    public static final int STATE_UNMOUNTED = 2;
    public static final int STATE_READ_ONLY = 3;

    public int getState(boolean permitted) {
        if (!permitted) {
            return STATE_NOT_PERMITTED;
        }
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return STATE_OK;
        }
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            return STATE_READ_ONLY;
        }
        // Any other state, such as removed, shared or still checking, counts as unmounted.
        return STATE_UNMOUNTED;
    }
}
