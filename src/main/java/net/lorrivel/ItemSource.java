package net.lorrivel;

import java.util.List;

/**
 * 数据提供者接口：负责获取待处理的数据项列表。
 */
public interface ItemSource {
    /**
     * 返回全部待处理的数据项。
     */
    List<PackageCacheInfo> getItems();
}
