package net.lorrivel;

import com.github.junrar.rarfile.FileHeader;

import java.util.Date;

/**
 * One entry of a rar read by RarArchive: a junrar FileHeader under the names the code uses.
 */
public class ArchiveEntry {

    final FileHeader header;

    ArchiveEntry(FileHeader header) {
        this.header = header;
    }

    public boolean isDirectory() {
        return header.isDirectory();
    }

    public boolean hasUnicodeName() {
        return header.isUnicode();
    }

    public String getUnicodeName() {
        return header.getFileNameW();
    }

    public String getName() {
        return header.getFileNameString();
    }

    public Date getLastModifiedDate() {
        return header.getMTime();
    }

    /**
     * The 32-bit file CRC, unsigned.
     */
    public long getCrc() {
        return header.getFileCRC() & 0xFFFFFFFFL;
    }

    public long getSize() {
        return header.getFullUnpackSize();
    }

    public long getCompressedSize() {
        return header.getFullPackSize();
    }
}
