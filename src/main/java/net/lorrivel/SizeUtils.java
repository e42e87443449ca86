/*
 * Wraps SizeFormatter's text in a SizeText; for example, 1536 bytes becomes "1.5 KB".
 */
package net.lorrivel;

public class SizeUtils {
    public static SizeText toSizeText(long size) {
        return new SizeText(SizeFormatter.format(size));
    }
}
