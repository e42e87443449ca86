package net.lorrivel;

import net.lingala.zip4j.model.FileHeader;

/**
 * One entry of a zip read by ZipArchive: a zip4j FileHeader under the names the code uses.
 */
public class ArchiveEntryInfo {

    final FileHeader header;

    ArchiveEntryInfo(FileHeader header) {
        this.header = header;
    }

    public String getFileName() {
        return header.getFileName();
    }

    public String getName() {
        return header.getFileName();
    }

    public boolean isDirectory() {
        return header.isDirectory();
    }

    public long getLastModifyTime() {
        return header.getLastModifiedTimeEpoch();
    }

    public long getCrc() {
        return header.getCrc();
    }

    public long getSize() {
        return header.getUncompressedSize();
    }

    public long getCompressedSize() {
        return header.getCompressedSize();
    }
}
