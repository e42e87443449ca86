package net.lorrivel;

import filetype.FT;

/**
 * The type of a file from the extension of its name or path.
 */
public class FileTypeHelper {
    public static FT getType(String name) {
        switch (FileCreator.getFileType(name)) {
            case 1:
                return FT.IMAGE;
            case 2:
                return FT.VIDEO;
            case 3:
                return FT.MUSIC;
            case 4:
                return FT.APK;
            case 5:
            case 6:
            case 7:
                return FT.DOCUMENT;
            case 8:
                return FT.COMPRESSION;
            default:
                return FT.OTHER;
        }
    }
}
