// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

import android.app.Activity;

public class FAdsInterstitialFull {
    public static void show(Activity activity, String adId, FAdsInterstitialFullListener listener) {
        if (listener != null) listener.onInterstitialAdShowFailed("no ad");
    }
}
