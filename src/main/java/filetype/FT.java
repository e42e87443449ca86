package filetype;

/**
 * File types by extension.
 */
public enum FT {
    OTHER, IMAGE, VIDEO, MUSIC, DOCUMENT, APK, COMPRESSION
}
