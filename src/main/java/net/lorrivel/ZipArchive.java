package net.lorrivel;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A zip file, read and extracted through zip4j, with an optional password.
 */
public class ZipArchive {

    private final ZipFile zipFile;

    public ZipArchive(File file) {
        zipFile = new ZipFile(file);
    }

    public ZipArchive(String path) {
        this(new File(path));
    }

    public boolean isValid() {
        return zipFile.isValidZipFile();
    }

    public void setPassword(String password) {
        zipFile.setPassword(password.toCharArray());
    }

    public boolean isEncrypted() throws ArchiveException {
        try {
            return zipFile.isEncrypted();
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }

    public List<ArchiveEntryInfo> getEntries() throws ArchiveException {
        List<ArchiveEntryInfo> entries = new ArrayList<ArchiveEntryInfo>();
        try {
            for (FileHeader header : zipFile.getFileHeaders()) {
                entries.add(new ArchiveEntryInfo(header));
            }
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
        return entries;
    }

    /**
     * Folder paths come without their trailing slash, while the zip names folders "a/b/"; both
     * forms are looked up. A folder is extracted with everything under it.
     */
    public void extractEntry(String entryPath, String destDir) throws ArchiveException {
        try {
            FileHeader header = zipFile.getFileHeader(entryPath);
            if (header == null) {
                header = zipFile.getFileHeader(entryPath + "/");
            }
            if (header == null) {
                throw new ArchiveException("No entry " + entryPath);
            }
            zipFile.extractFile(header, destDir);
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }

    /**
     * A folder entry only gets its folder; its files come as entries of their own.
     */
    public void extractEntry(ArchiveEntryInfo entry, String destDir) throws ArchiveException {
        if (entry.isDirectory()) {
            new File(destDir, entry.getFileName()).mkdirs();
            return;
        }
        try {
            zipFile.extractFile(entry.header, destDir);
        } catch (ZipException e) {
            throw new ArchiveException(e);
        }
    }
}
