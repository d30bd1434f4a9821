// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

import android.app.Activity;

public class FAdsFullVideoInterstitial {
    public static void show(Activity activity, String adId, FAdsFullVideoInterstitialListener listener) {
        if (listener != null) listener.onInterstitialAdShowFailed("no ad");
    }

    public static void show(Activity activity, String adId, FAdsFullVideoInterstitialListener listener, String scene) {
        show(activity, adId, listener);
    }
}
