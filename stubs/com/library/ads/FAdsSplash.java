// Stand-in for the ad SDK com.library.ads: shows no ad and reports the splash ad as failed so the caller goes on.
package com.library.ads;

import android.app.Activity;
import android.view.ViewGroup;

public class FAdsSplash {

    /** Set while the app sends the user to a system page, so no splash ad shows on return. */
    public static boolean TURN_OFF = false;

    public void show(Activity activity, String adId, ViewGroup container, FAdsSplashListener listener) {
        if (listener != null) {
            listener.onSplashAdFailed("no ad");
        }
    }
}
