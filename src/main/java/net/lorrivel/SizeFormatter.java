package net.lorrivel;

import java.util.Locale;

/**
 * Byte counts as readable sizes: "12.3 MB", or split into number and unit.
 */
public final class SizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private SizeFormatter() {
    }

    /**
     * [0] the number with one decimal at most, [1] the unit.
     */
    public static String[] format(double size) {
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        String number = String.format(Locale.US, "%.1f", size);
        if (number.endsWith(".0")) {
            number = number.substring(0, number.length() - 2);
        }
        return new String[]{number, UNITS[unit]};
    }

    public static String[] splitSize(double size) {
        return format(size);
    }

    public static String format(long size) {
        String[] parts = format((double) size);
        return parts[0] + " " + parts[1];
    }

    public static String formatSize(long size) {
        return format(size);
    }
}
