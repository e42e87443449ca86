/*
 * Visitor that lists files over 10485760 bytes as big-file entries and passes every file to
 * checkFile. Directories go back to scanDirectory with this visitor and a null target, so any
 * target given to visit is ignored throughout the walk.
 */
package net.lorrivel;

import java.io.File;

/**
 * 大文件扫描回调
 * 负责收集大于10MB的文件
 */
class LargeFileScanCallback implements FileVisitor {
    final CleanScanner owner;

    LargeFileScanCallback(CleanScanner scannerService) {
        owner = scannerService;
    }

    private void recordLargeFile(String str, int depth, File file, boolean z2) {
        if (file.isFile()) {
            if (file.length() > 10485760) {// 大文件, 保存起来
                BigFolderBean bigFolderBean = new BigFolderBean();
                bigFolderBean.setTitle(file.getName());
                bigFolderBean.setPath(file.getPath());
                bigFolderBean.setFolder(false);
                bigFolderBean.setSize(file.length());
                bigFolderBean.setAllSelected(false);
                owner.bigFiles.add(bigFolderBean);
            }
            owner.checkFile(file);
        } else {
            // A path that is neither a file nor a directory, such as one that does not exist, is
            // skipped without any call.
            if (file.isDirectory()) {
                owner.scanDirectory(str, depth, file, z2, this, null);
            }
        }
    }

    @Override
    public void visit(String str, int depth, File file, boolean z2, Object object) {

        recordLargeFile(str, depth, file, z2);
    }
}
