// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

import android.app.Activity;
import android.content.Context;

public class FAdsInterstitial {
    public static void load(Context context, String adId) {
    }

    public static void show(Activity activity, String adId, FAdsInterstitialListener listener) {
        if (listener != null) listener.onInterstitialAdShowFailed("no ad");
    }

    public static void onDestroy() {
    }
}
