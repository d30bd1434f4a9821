// Stand-in for the ad SDK com.library.ads: shows no ad and reports the video interstitial as failed to show so the caller goes on.
package com.library.ads;

import android.app.Activity;

public final class FAdsFullVideoInterstitial {

    private FAdsFullVideoInterstitial() {
    }

    public static void show(Activity activity, String adId, FAdsFullVideoInterstitialListener listener) {
        show(activity, adId, listener, null);
    }

    public static void show(Activity activity, String adId, FAdsFullVideoInterstitialListener listener, String scene) {
        if (listener != null) {
            listener.onInterstitialAdShowFailed("no ad");
        }
    }
}
