/*
 * Loads the white list when the service is created. After that, each posted notification from a
 * package not on the list is appended to CLEANED and removed from the status bar by its key.
 */
package com.zalnovio.wjqwe.service;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import com.zalnovio.wjqwe.utils.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

/** Takes the notifications of apps not on the white list: keeps them and cancels them. */
public class NotificationCleanListener extends NotificationListenerService {
    /**
     * A static list shared across the process, which this service only appends to. It holds the
     * StatusBarNotification objects themselves, including their content.
     */
    public static final List<StatusBarNotification> CLEANED = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationUtil.initWhiteList(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (NotificationUtil.WHITE_LIST.contains(sbn.getPackageName())) return;
        CLEANED.add(sbn);
        cancelNotification(sbn.getKey());
    }
}
