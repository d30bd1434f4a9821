// Stand-in for the ad SDK com.library.ads: shows no ad and reports the full-screen interstitial as failed to show so the caller goes on.
package com.library.ads;

import android.app.Activity;

public final class FAdsInterstitialFull {

    private FAdsInterstitialFull() {
    }

    public static void show(Activity activity, String adId, FAdsInterstitialFullListener listener) {
        if (listener != null) {
            listener.onInterstitialAdShowFailed("no ad");
        }
    }
}
