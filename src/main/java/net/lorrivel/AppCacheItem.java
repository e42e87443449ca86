package net.lorrivel;

/**
 * Base for app-cache entries; fixes the cache type to APP_CACHE.
 */
public abstract class AppCacheItem extends CleanGroup {
    public AppCacheItem() {
        super(CacheType.APP_CACHE);
    }
}
