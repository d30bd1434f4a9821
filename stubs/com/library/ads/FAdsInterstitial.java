// Stand-in for the ad SDK com.library.ads: shows no ad: loads nothing and reports the interstitial as failed to show so the caller goes on.
package com.library.ads;

import android.app.Activity;

public final class FAdsInterstitial {

    private FAdsInterstitial() {
    }

    public static void load(Activity activity, String adId) {
    }

    public static void show(Activity activity, String adId, FAdsInterstitialListener listener, String scene) {
        if (listener != null) {
            listener.onInterstitialAdShowFailed("no ad");
        }
    }

    public static void onDestroy() {
    }
}
