// Stand-in for the live-wallpaper module com.ndpzero.wallpaper (outside code, not served; no wallpaper service ships here, so none is offered).
package com.ndpzero.wallpaper;

public class WallpaperFactory {
    private static final WallpaperFactory INSTANCE = new WallpaperFactory();
    private final C15220b manager = new C15220b();

    public static WallpaperFactory getInstance() {
        return INSTANCE;
    }

    public Object getImplClass(Class<?> type) {
        return manager;
    }
}
