/*
 * Snapshot of one archive entry for preview lists. It is built from a java.util.zip ZipEntry, an
 * ArchiveEntry or an ArchiveEntryInfo, and has a mutable selected flag that the list UI toggles.
 * Paths pass through PathUtils.trimSlashes before being stored.
 */
package net.lorrivel;

import java.util.zip.ZipEntry;

public class ZipPreviewFileBean {
    /**
     * 是否为目录
     */
    private boolean directory;
    /**
     * 文件路径
     */
    private String fullPath;
    /**
     * 文件名
     */
    private String fileName;
    /**
     * 最后更新时间
     */
    private long lastModifyTime;
    /**
     * 文件大小
     */
    private long size;
    /**
     * 压缩之后的大小
     */
    private long compressedSize;
    /**
     * 单选
     */
    private boolean selected = false;
    /**
     * 文件类型
     */
    private int fileType;
    /**
     * 文件CRC值
     */
    private long crc;

    public ZipPreviewFileBean(ZipEntry entry) {
        directory = entry.isDirectory();
        fullPath = PathUtils.trimSlashes(entry.getName());
        // The name comes from the raw entry name, while fullPath holds the trimmed form.
        fileName = PathUtils.getFileName(entry.getName());
        crc = entry.getCrc();
        lastModifyTime = entry.getTime();
        // Directories get -1 for both sizes. For files, ZipEntry itself reports -1 when a size is
        // unknown, and getCrc and getTime likewise return -1 when unset.
        size = directory ? -1 : entry.getSize();
        compressedSize = directory ? -1 : entry.getCompressedSize();
    }

    public ZipPreviewFileBean(ArchiveEntry entry) {
        directory = entry.isDirectory();
        // Unlike the ZipEntry constructor, sizes are copied as reported even for directories, and
        // fileName is taken from the already trimmed path.
        fullPath = PathUtils.getEntryPath(entry);
        fullPath = PathUtils.trimSlashes(fullPath);
        fileName = PathUtils.getFileName(fullPath);
        // getLastModifiedDate must not be null here. The Date is reduced to epoch milliseconds.
        lastModifyTime = entry.getLastModifiedDate().getTime();
        crc = entry.getCrc();
        size = entry.getSize();
        compressedSize = entry.getCompressedSize();
    }

    /**
     * Copies the sizes as reported for directories too, while fileName is taken from the untrimmed
     * name, as in the ZipEntry constructor.
     */
    public ZipPreviewFileBean(ArchiveEntryInfo entry) {
        directory = entry.isDirectory();
        fullPath = PathUtils.trimSlashes(entry.getName());
        fileName = PathUtils.getFileName(entry.getName());
        lastModifyTime = entry.getLastModifyTime();
        crc = entry.getCrc();
        size = entry.getSize();
        compressedSize = entry.getCompressedSize();
    }

    public long getCrc() {
        return crc;
    }

    public void setSelected(boolean sel) {
        selected = sel;
    }

    public boolean isDirectory() {
        return directory;
    }

    public String getFullPath() {
        return fullPath;
    }

    public String getFileName() {
        return fileName;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public long getSize() {
        return size;
    }

    @Override
    public String toString() {
        // The selected flag and crc are left out of this string.
        return "ZipPreviewFileBean{" +
                "mIsDirectory=" + directory +
                ", mFullPath='" + fullPath + '\'' +
                ", mFileName='" + fileName + '\'' +
                ", mLastModifyTime=" + lastModifyTime +
                ", mSize=" + size +
                ", mCompressedSize=" + compressedSize +
                ", mFileType=" + fileType +
                '}';
    }

    public boolean isSelected() {
        return selected;
    }
}
