/*
 * Wraps one PackageCacheInfo given at construction, which getItem returns; nothing replaces it.
 */
package net.lorrivel;

public class PackageCacheEntry {
    private PackageCacheInfo item;
    public PackageCacheEntry(PackageCacheInfo item){
        this.item=item;
    }

    public PackageCacheInfo getItem() {
        return item;
    }

}
