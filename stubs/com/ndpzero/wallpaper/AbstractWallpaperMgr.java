// Stand-in for the live-wallpaper module com.ndpzero.wallpaper (outside code, not served; no wallpaper service ships here, so none is offered).
package com.ndpzero.wallpaper;

public abstract class AbstractWallpaperMgr {
    public abstract void destroy();
}
