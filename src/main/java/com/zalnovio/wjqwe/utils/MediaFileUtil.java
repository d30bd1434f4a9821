/*
 * Sorts file paths into images and videos by their lowercase extension, matched against two fixed
 * lists.
 */
package com.zalnovio.wjqwe.utils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MediaFileUtil {

    public static final List<String> IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic");
    public static final List<String> VIDEO_TYPES = Arrays.asList("mp4", "3gp", "mkv", "mov", "webm", "avi", "flv");

    public static String getExtension(String path) {
        if (path == null) {
            return "";
        }
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, so "dir.v/file" has no extension.
        if (dot < 0 || dot < path.lastIndexOf('/')) {
            return "";
        }
        // The root locale makes "PHOTO.JPG" match "jpg" whatever the default locale is; a path
        // ending in a dot gives an empty extension.
        return path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /**
     * Upper-cases the extension for display, so "a.mp4" gives "MP4" and a path without one gives
     * an empty string.
     */
    public static String getFileTypeStr(String path) {
        return getExtension(path).toUpperCase(Locale.ROOT);
    }

    public static boolean isVideoFile(String path) {
        return VIDEO_TYPES.contains(getExtension(path));
    }

    public static boolean isImageFile(String path) {
        return IMAGE_TYPES.contains(getExtension(path));
    }
}
