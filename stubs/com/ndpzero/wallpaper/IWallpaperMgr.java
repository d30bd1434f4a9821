// Stand-in for the live-wallpaper module com.ndpzero.wallpaper (outside code, not served; no wallpaper service ships here, so none is offered).
package com.ndpzero.wallpaper;

import android.app.Activity;

public interface IWallpaperMgr {
    boolean isLiveWallpaperRunning();

    void setPreviewSize(int width, int height);

    void setPreviewRes(int res);

    void startSetWallPage(Activity activity);

    void addListener(IWallpaperMgrListener listener);
}
