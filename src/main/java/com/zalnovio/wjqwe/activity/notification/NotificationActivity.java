/*
 * Shows the notifications collected in NotificationCleanListener's shared CLEANED collection and
 * lets the user empty it. Each time the screen resumes it rebuilds its layout and checks listener
 * access. Without access, the single button opens the system's notification-listener settings.
 * With access, each held notification becomes one text row, and the button runs clean, which
 * records the time and count in preferences and then opens the finish screen.
 */
package com.zalnovio.wjqwe.activity.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.service.NotificationCleanListener;
import com.zalnovio.wjqwe.utils.NotificationUtil;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/** Lists the notifications that the listener held back and clears them; asks for listener access first. */
public class NotificationActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotificationActivity.class));
    }

    /**
     * The work runs on every resume, so coming back from the listener settings page checks access
     * again and rebuilds the list. The early return leaves the list unset while access is missing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setContentView(R.layout.activity_notification);
        TextView statusView = findViewById(R.id.tool_status);
        Button action = findViewById(R.id.tool_action);
        if (!NotificationUtil.isNotificationListenerServiceEnabled(this)) {
            statusView.setText(R.string.tools_notification_enable);
            action.setText(R.string.tools_notification_enable);
            action.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)));
            return;
        }
        List<String> rows = new ArrayList<>();
        for (StatusBarNotification sbn : NotificationCleanListener.CLEANED) {
            CharSequence title = sbn.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE);
            // A row is the package name, plus ": " and the title when the notification carries
            // one. For example, a title "Hi" gives "pkg: Hi", and a missing title adds nothing.
            rows.add(sbn.getPackageName() + (title == null ? "" : ": " + title));
        }
        ListView listView = findViewById(R.id.tool_list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        statusView.setText(getString(R.string.tools_notification_count, rows.size()));
        action.setText(R.string.tools_clean);
        // The count is captured when the rows are built, so it is the number shown on screen, not
        // the collection's size at click time.
        action.setOnClickListener(v -> clean(rows.size()));
    }

    /**
     * Empties the shared collection first. It then stores the current time and the count, as a
     * string, under two preference keys before moving on to the finish screen.
     */
    private void clean(int count) {
        NotificationCleanListener.CLEANED.clear();
        SharePreferenceUtil.put(this, StringFog.decrypt(""), System.currentTimeMillis());
        SharePreferenceUtil.put(this, StringFog.decrypt(""), String.valueOf(count));
        FinishActivity.startWithFinish(this, FinishActivity.EVENT_TYPE_NOTIFICATION);
    }
}
