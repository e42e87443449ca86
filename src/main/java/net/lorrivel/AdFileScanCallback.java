/*
 * Visitor for ad-folder scans. Each visited file adds one to the given AdCleanItem's file count
 * and its length to the item's size and to both the selected and total ad sizes. Files over
 * 10485760 bytes are also listed as big files. Each directory goes back to the scanner's
 * scanDirectory with this visitor, so the walk carries on inside it.
 */
package net.lorrivel;

import java.io.File;

class AdFileScanCallback implements FileVisitor {

    final CleanScanner owner;

    AdFileScanCallback(CleanScanner scannerService) {
        this.owner = scannerService;
    }


    private void recordAdFile(String str, int depth, File file, boolean z2, FileVisitor scanCallback, AdCleanItem adCleanItem) {
        if (owner.scanListener != null) {
            owner.scanListener.onScanning(adCleanItem.getName());
        }
        if (file.isFile()) {
            // 10485760 bytes is 10 × 1024 × 1024, and the test is strict, so a file of exactly
            // that size is not listed.
            if (file.length() > 10485760) { // 大文件
                BigFolderBean bigFolderBean = new BigFolderBean();
                bigFolderBean.setTitle(file.getName());
                bigFolderBean.setPath(file.getPath());
                bigFolderBean.setFolder(false);
                bigFolderBean.setSize(file.length());
                bigFolderBean.setAllSelected(false);
                owner.bigFiles.add(bigFolderBean);
            }
            adCleanItem.setFileCount(adCleanItem.getFileCount() + 1);// 统计文件数量
            adCleanItem.setSize(adCleanItem.getSize() + file.length());// 统计文件大小
            owner.sizeCounter.addSelectedSize(SizeEvent.AdSize, file.length());
            owner.sizeCounter.addTotalSize(AppCacheSizeEvent.AdSize, file.length());
            owner.checkFile(file);

        } else if (file.isDirectory()) {
            // A directory visited at depth 0 is still walked but is not counted in folderCount.
            if (depth != 0) {
                adCleanItem.setFolderCount(adCleanItem.getFolderCount() + 1);
            }
            owner.scanDirectory(str, depth, file, z2, scanCallback, adCleanItem);
        }
    }

    @Override
    public void visit(String str, int depth, File file, boolean z2, Object obj) {
        // A visit with a null target is ignored, so there is no listener call and no counting.
        if (obj != null) {
            recordAdFile(str, depth, file, z2, this, (AdCleanItem) obj);
        }
    }
}
