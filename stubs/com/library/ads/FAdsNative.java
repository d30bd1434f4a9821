// Stand-in for the ad SDK com.library.ads: shows no ad: leaves the container empty and reports the native ad as failed.
package com.library.ads;

import android.content.Context;
import android.view.ViewGroup;

public class FAdsNative {

    public void show(Context context, String adId, FAdsNativeSize size, ViewGroup container, FAdsNativeListener listener, String scene) {
        if (listener != null) {
            listener.onNativeAdFailed("no ad");
        }
    }
}
