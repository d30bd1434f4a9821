// Stand-in for the live-wallpaper module com.ndpzero.wallpaper (outside code, not served; no wallpaper service ships here, so none is offered).
// Holds the preview wallpaper's resources; destroy() lets them go.
package com.ndpzero.wallpaper;

import android.app.Activity;

public class WallpaperMgrImpl extends AbstractWallpaperMgr implements IWallpaperMgr {
    private int width;
    private int height;
    private int res;
    private IWallpaperMgrListener listener;

    @Override
    public boolean isLiveWallpaperRunning() {
        return false;
    }

    @Override
    public void setPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void setPreviewRes(int res) {
        this.res = res;
    }

    @Override
    public void startSetWallPage(Activity activity) {
    }

    @Override
    public void addListener(IWallpaperMgrListener listener) {
        this.listener = listener;
    }

    @Override
    public void destroy() {
        res = 0;
        listener = null;
    }
}
