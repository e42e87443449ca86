package net.lorrivel;

import com.mobile.manager.file.explore.R;

/**
 * Kinds of junk the scan finds. The title names a group of the scan list; the text id describes the
 * kind, e.g. in the ignore menu.
 */
public enum CacheType {
    APP_CACHE(R.string.clean_type_app_cache, R.string.clean_tip_app_cache),
    SYS_CACHE(R.string.clean_type_sys_cache, R.string.clean_tip_sys_cache),
    RESIDUE(R.string.clean_type_residue, R.string.clean_tip_residue),
    AD(R.string.clean_type_ad, R.string.clean_tip_ad),
    TEMP(R.string.clean_type_temp, R.string.clean_tip_temp),
    APK(R.string.clean_type_apk, R.string.clean_tip_apk),
    MEMORY(R.string.clean_type_memory, R.string.clean_tip_memory),
    BIG_FILE(R.string.clean_type_big_file, R.string.clean_tip_big_file),
    BIG_FOLDER(R.string.clean_type_big_folder, R.string.clean_tip_big_file);

    private final int titleRes;
    private final int resId;

    CacheType(int titleRes, int resId) {
        this.titleRes = titleRes;
        this.resId = resId;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getResId() {
        return resId;
    }
}
