// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class FAdsSplash {
    public static boolean TURN_OFF;

    public void show(Activity activity, String adId, ViewGroup container, FAdsSplashListener listener) {
        if (listener != null) listener.onSplashAdFailed("no ad");
    }
}
