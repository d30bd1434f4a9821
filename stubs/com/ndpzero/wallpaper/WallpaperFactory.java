// Stand-in for the live-wallpaper module com.ndpzero.wallpaper (outside code, not served; no wallpaper service ships here, so none is offered).
package com.ndpzero.wallpaper;

public class WallpaperFactory {
    private static final WallpaperFactory INSTANCE = new WallpaperFactory();
    private final WallpaperMgrImpl manager = new WallpaperMgrImpl();

    public static WallpaperFactory getInstance() {
        return INSTANCE;
    }

    public <T> T getImplClass(Class<T> type) {
        return type.cast(manager);
    }
}
