package com.zalnovio.wjqwe.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import java.util.HashSet;
import java.util.Set;

public class NotificationUtil {
    /** Packages whose notifications are never cleaned. */
    public static final Set<String> WHITE_LIST = new HashSet<>();

    public static boolean isNotificationListenerServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return enabled != null && enabled.contains(context.getPackageName());
    }

    /** Disables and enables the listener component again, so that the system binds it anew. */
    public static void toggleNotificationListenerService(Context context, Class<?> service) {
        PackageManager pm = context.getPackageManager();
        ComponentName component = new ComponentName(context, service);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }

    /** The white list: this app and the system's own packages. */
    public static void initWhiteList(Context context) {
        WHITE_LIST.add(context.getPackageName());
        WHITE_LIST.add("android");
        WHITE_LIST.add("com.android.systemui");
    }
}
