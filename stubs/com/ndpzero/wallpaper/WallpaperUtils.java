// Stand-in for the live-wallpaper module com.ndpzero.wallpaper (outside code, not served; no wallpaper service ships here, so none is offered).
package com.ndpzero.wallpaper;

import android.content.Context;

public class WallpaperUtils {
    // whether the wallpaper may be offered now: never, as no wallpaper service ships here
    public static boolean checkCalendar(Context context) {
        return false;
    }
}
