// Stand-in for the permission library com.custom.permission (outside code, not served):
// the permission checks, each reading the real Android state.
package com.custom.permission.utils;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

public class PermissionUtil {

    /** Whether the service class of this app is among the enabled accessibility services. */
    public static boolean isAccessibilitySettingsOn(Context context, Class<?> service) {
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return containsComponent(enabled, new ComponentName(context, service).getClassName(), context.getPackageName());
    }

    public static boolean isUsageStatsEnable(Context context) {
        return isOpAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS);
    }

    /** Whether one of this app's notification listeners is enabled. */
    public static boolean isNotificationServiceEnable(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return containsComponent(enabled, null, context.getPackageName());
    }

    public static boolean isOverlayEnable(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** Whether the app may open its own screens from the background (system alert window op). */
    public static boolean isOpsEnabled(Context context) {
        return isOpAllowed(context, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW);
    }

    private static boolean isOpAllowed(Context context, String op) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return ops != null && ops.unsafeCheckOpNoThrow(op, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    private static boolean containsComponent(String list, String className, String packageName) {
        if (TextUtils.isEmpty(list)) {
            return false;
        }
        for (String item : list.split(":")) {
            ComponentName name = ComponentName.unflattenFromString(item);
            if (name != null && name.getPackageName().equals(packageName)
                    && (className == null || name.getClassName().equals(className))) {
                return true;
            }
        }
        return false;
    }
}
