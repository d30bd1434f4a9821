// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

import android.content.Context;
import android.view.ViewGroup;

public class FAdsNative {
    public void show(Context context, String adId, FAdsNativeSize size, ViewGroup container, Object listener, String scene) {
        container.removeAllViews();
    }
}
