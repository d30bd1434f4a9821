// Stand-in for com.androidx.hermes.utils.common.utils.DeviceUtil: device maker checks.
package com.androidx.hermes.utils.common.utils;

import android.os.Build;

import java.util.Locale;

public final class DeviceUtil {

    private static final String[] OPS_MAKERS = {"xiaomi", "huawei", "honor", "oppo", "vivo", "meizu", "oneplus", "realme"};

    private DeviceUtil() {
    }

    /** Whether the maker adds its own permission manager (app ops) on top of Android's. */
    public static boolean isOpsManufacturer() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        for (String m : OPS_MAKERS) {
            if (maker.contains(m)) {
                return true;
            }
        }
        return false;
    }
}
