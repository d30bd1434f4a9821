// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class FAdsBanner {
    public void show(Activity activity, String adId, FAdsBannerSize size, ViewGroup container, Object listener) {
        show(activity, adId, size, container, listener, "");
    }

    public void show(Activity activity, String adId, FAdsBannerSize size, ViewGroup container, Object listener, String scene) {
        container.removeAllViews();
    }
}
