/*
 * HashSet filled in its constructor with the seven SizeEvent kinds the cleaner counts; callers can
 * still add or remove entries afterwards.
 */
package net.lorrivel;

import java.util.HashSet;

/**
 * 清理类型的集合
 */
final class CleanTypeSet extends HashSet<SizeEvent> {
    CleanTypeSet() {
        add(SizeEvent.CacheSize); // 缓存
        add(SizeEvent.ResidueFileSize);// 残留
        add(SizeEvent.TempFileSize);// 临时文件
        add(SizeEvent.APKFileSize); // 安装包
        add(SizeEvent.BigFileSize); // 大文件
        add(SizeEvent.AdSize); // 广告
        add(SizeEvent.MemoryFileSize); // 内存
    }
}
