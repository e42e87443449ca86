/*
 * Same shape as PackageCacheEntry: one PackageCacheInfo set at construction and returned by
 * getItem.
 */
package net.lorrivel;

public class PackageCacheHolder {
    private PackageCacheInfo item;
    public PackageCacheHolder(PackageCacheInfo item){
        this.item=item;
    }

    public PackageCacheInfo getItem() {
        return item;
    }

}
