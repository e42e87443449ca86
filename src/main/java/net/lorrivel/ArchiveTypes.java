package net.lorrivel;

import com.github.junrar.exception.RarException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class ArchiveTypes {

    public static boolean isValidZip(File file) throws ArchiveException {
        boolean isValid = false;
        ZipArchive zip = new ZipArchive(file);
        isValid = zip.isValid();
        return isValid;
    }

    public static boolean isValidRar(File file) throws FileNotFoundException {
        RarArchive rar = new RarArchive(file);
        boolean isValid = rar.isValid();
        // The rar handle is closed once the result has been read.
        if (rar != null) rar.close();
        return isValid;
    }

    /**
     * The extension picks the check. Any other extension returns false without opening the file,
     * and open errors propagate.
     */
    public static boolean isArchive(File file) throws FileNotFoundException, ArchiveException {
        String ext = PathUtils.getExtension(file);
        if ("zip".equalsIgnoreCase(ext)) {
            return isValidZip(file);
        } else if ("rar".equalsIgnoreCase(ext)) {
            return isValidRar(file);
        }
        return false;
    }

    /**
     * A zip is encrypted when any entry is; a rar when its headers or any file need a password.
     * Other extensions are never encrypted.
     */
    public static boolean isEncrypted(File file) throws IOException, RarException, ArchiveException {
        if (hasZipExtension(file)) {
            return new ZipArchive(file).isEncrypted();
        } else if (hasRarExtension(file)) {
            RarArchive rar = new RarArchive(file);
            try {
                return rar.isEncrypted();
            } finally {
                rar.close();
            }
        }
        return false;
    }

    public static boolean hasRarExtension(File file) {
        return "rar".equalsIgnoreCase(PathUtils.getExtension(file));
    }

    public static boolean hasZipExtension(File file) {
        return "zip".equalsIgnoreCase(PathUtils.getExtension(file));
    }
}
