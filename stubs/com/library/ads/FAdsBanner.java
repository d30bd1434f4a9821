// Stand-in for the ad SDK com.library.ads: shows no ad: leaves the container empty and reports the banner as failed.
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class FAdsBanner {

    public void show(Activity activity, String adId, FAdsBannerSize size, ViewGroup container, FAdsBannerListener listener) {
        show(activity, adId, size, container, listener, null);
    }

    public void show(Activity activity, String adId, FAdsBannerSize size, ViewGroup container, FAdsBannerListener listener, String scene) {
        if (listener != null) {
            listener.onBannerAdFailed("no ad");
        }
    }
}
