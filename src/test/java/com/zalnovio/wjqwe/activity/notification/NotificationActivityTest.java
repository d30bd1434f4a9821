/*
 * Robolectric tests of the notification cleaner. Without listener access, its button opens the
 * system listener settings. With access, it lists only the other apps' notifications that the
 * listener received, and after the button press the listener's CLEANED collection is empty and the
 * finish screen starts.
 */
package com.zalnovio.wjqwe.activity.notification;

import android.app.Application;
import android.app.Notification;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.ListView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.service.NotificationCleanListener;
import com.zalnovio.wjqwe.utils.NotificationUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void asksForAccessFirst() {
        // No listener is set in the secure setting here, so the access check fails and the button
        // sends the user to the settings.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        activity.findViewById(R.id.tool_action).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void holdsOtherAppsNotificationsAndClearsThem() {
        // Emptied first, yet the single expected row shows that this app's and the system UI's
        // notifications must still be left out.
        NotificationUtil.WHITE_LIST.clear();
        NotificationCleanListener listener = Robolectric.setupService(NotificationCleanListener.class);
        listener.onNotificationPosted(posted("com.example.shop", "Sale today"));
        listener.onNotificationPosted(posted(app.getPackageName(), "Own"));
        listener.onNotificationPosted(posted("com.android.systemui", "Charging"));
        // Writes the secure setting that NotificationUtil reads; its check only looks for the
        // package name in this string, so access counts as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanListener.class.getName());

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.tool_list);
        // Of the three posted, only the shop notification is listed, as "package: title".
        assertEquals(1, list.getCount());
        assertEquals("com.example.shop: Sale today", list.getItemAtPosition(0));
        activity.findViewById(R.id.tool_action).performClick();
        assertTrue(NotificationCleanListener.CLEANED.isEmpty());
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private StatusBarNotification posted(String pkg, String title) {
        Notification notification = new Notification.Builder(app, "general").setContentTitle(title).build();
        // Wraps the notification as if the given package posted it, with id 1, this process's uid
        // and user, and post time 0.
        return new StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, 0, notification, Process.myUserHandle(), 0L);
    }
}
