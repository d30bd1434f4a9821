/*
 * Turns a byte count into text, stepping through the units in powers of 1024.
 */
package com.zalnovio.wjqwe.utils.file;

import java.util.Locale;

public class FileUtil {

    public static String formatFileSize(long size) {
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Divides until the value is below 1024 or TB is reached: 1536 gives "1.50KB", and
        // anything past TB stays in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f", value) + units[unit];
    }
}
