// Stand-in for the device helpers com.androidx.hermes.utils (outside code, not served): whether the
// maker's system has its own app-ops permission page.
package com.androidx.hermes.utils.common.utils;

import android.os.Build;

import java.util.Arrays;

public class DeviceUtil {
    public static boolean isOpsManufacturer() {
        return Arrays.asList("xiaomi", "oppo", "vivo", "huawei", "meizu").contains(Build.MANUFACTURER.toLowerCase());
    }
}
