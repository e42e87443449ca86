package net.lorrivel;

import java.util.List;

/**
 * 数据提供者实现：从 MemoryStatsStore 获取全部项目。
 */
public class CachedItemSource implements ItemSource {
    @Override
    public List<PackageCacheInfo> getItems() {
        // Each call reads the shared store again and returns whatever list it holds.
        return MemoryStatsStore.getInstance().getPackageInfos();
    }
}
