/*
 * Visitor for residue scans. Each file adds one to the ResidueItem's file count and its length to
 * the item's size and to the scanner's residue total. Any type other than OTHER is recorded on the
 * item, and image and video paths are also kept in their own lists. Files over 10485760 bytes are
 * also listed as big files. Directories go back to scanDirectory with this visitor, so the walk
 * continues inside them.
 */
package net.lorrivel;

import filetype.FT;

import java.io.File;

/**
 * 普通文件扫描回调
 * 负责统计文件数量和大小
 */
class FileScanCallback implements FileVisitor {

    final CleanScanner owner;

    FileScanCallback(CleanScanner scannerService) {
        owner = scannerService;
    }

    private void recordFile(String str, int depth, File file, boolean z2, FileVisitor scanCallback, ResidueItem residueItem) {
        if (owner.scanListener != null) {
            owner.scanListener.onScanning(residueItem.getName());
        }
        if (file.isFile()) {// 普通文件
            if (file.length() > 10485760) {// 大文件
                BigFolderBean bigFolderBean = new BigFolderBean();
                bigFolderBean.setTitle(file.getName());
                bigFolderBean.setPath(file.getPath());
                bigFolderBean.setFolder(false);
                bigFolderBean.setSize(file.length());
                bigFolderBean.setAllSelected(false);
                owner.bigFiles.add(bigFolderBean);
            }
            // 统计
            residueItem.setFileCount(residueItem.getFileCount() + 1);// 文件数量
            residueItem.setSize(residueItem.getSize() + file.length());// 文件大小
            // The type is taken from the bare file name here, whereas FileItem3 passes its full
            // path.
            FT fileType = FileTypeHelper.getType(file.getName());//获取文件类型
            if (!fileType.equals(FT.OTHER)) {// 文件类型为 图片、视频、安装包等
                residueItem.addFileType(fileType);// 添加类型
                if (fileType.equals(FT.IMAGE)) {// 图片类型
                    residueItem.addImagePath(file.getPath());// 图片路径
                } else if (fileType.equals(FT.VIDEO)) {// 视频类型
                    residueItem.addVideoPath(file.getPath());// 视频路径
                }
            }
            // Unlike ad files, residue bytes are added only to the total size, not to the selected
            // size.
            owner.sizeCounter.addTotalSize(AppCacheSizeEvent.ResidueFileSize, file.length());
            owner.checkFile(file);

        } else if (file.isDirectory()) {// 文件夹
            // A directory at depth 0 is walked but is not counted in folderCount.
            if (depth != 0) {
                residueItem.setFolderCount(residueItem.getFolderCount() + 1);
            }
            owner.scanDirectory(str, depth, file, z2, scanCallback, residueItem);
        }
    }

    @Override
    public void visit(String str, int depth, File file, boolean z2, Object obj) {
        // A visit with a null target is dropped before any listener call or counting.
        if (obj != null) {
            recordFile(str, depth, file, z2, this, (ResidueItem) obj);
        }
    }
}
