package net.lorrivel;

import java.io.File;

/**
 * 文件扫描回调接口
 */
interface FileVisitor {
    /**
     * 处理扫描到的文件/目录
     */
    void visit(String rootPath, int level, File file, boolean recursive, Object target);
}
