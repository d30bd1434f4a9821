// Stand-in for the core SDK's device helpers com.squareup.component.common.core (not served):
// which short-video app is installed: 1 TikTok, 2 WaterMelon, 3 KS (TikTok when none is).
package com.squareup.component.common.core.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtilsKt {
    private static final String[] PACKAGES = {"com.ss.android.ugc.aweme", "com.ss.android.article.video", "com.smile.gifmaker"};

    public static int filterVideoPlatform(Context context) {
        for (int i = 0; i < PACKAGES.length; i++) {
            try {
                context.getPackageManager().getPackageInfo(PACKAGES[i], 0);
                return i + 1;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return 1;
    }
}
