/*
 * A set preloaded with six AppCacheSizeEvent kinds: cache, residue, temp, APK, big file and ad
 * sizes.
 */
package net.lorrivel;

import java.util.HashSet;

final class SizeTypeSet extends HashSet<AppCacheSizeEvent> {

    SizeTypeSet() {
        add(AppCacheSizeEvent.CacheSize);
        add(AppCacheSizeEvent.ResidueFileSize);
        add(AppCacheSizeEvent.TempFileSize);
        add(AppCacheSizeEvent.APKFileSize);
        add(AppCacheSizeEvent.BigFileSize);
        add(AppCacheSizeEvent.AdSize);
    }
}
