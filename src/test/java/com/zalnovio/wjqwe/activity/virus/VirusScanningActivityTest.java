/*
 * Robolectric tests of the virus scan page. Each test installs packages in the shadow
 * PackageManager, advances the main looper two seconds of simulated time so the scan completes,
 * and reads the result. When a listed package is present, it is shown with an uninstall action.
 * With no such package, the page goes straight to FinishActivity.
 */
package com.zalnovio.wjqwe.activity.virus;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.ListView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VirusScanningActivityTest {

    @Test
    public void findsListedAppAndOffersUninstall() {
        install("com.example.weather");
        // Of the two names, only this second one is expected to be flagged; the first stands for
        // an ordinary app.
        install("com.metasploit.stage");
        VirusScanningActivity activity = Robolectric.buildActivity(VirusScanningActivity.class).setup().get();
        // idleFor moves the looper clock two seconds ahead and runs the delayed tasks due by then,
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With a finding, the page stays open and starts nothing by itself.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ListView found = activity.findViewById(R.id.tool_list);
        assertEquals(1, found.getCount());
        // Clicking the one found row starts ACTION_DELETE for that package.
        found.performItemClick(null, 0, 0);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("com.metasploit.stage", uninstall.getData().getSchemeSpecificPart());
    }

    @Test
    public void cleanDeviceGoesStraightToFinish() {
        VirusScanningActivity activity = Robolectric.buildActivity(VirusScanningActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Only the package name is set; no ApplicationInfo is given.
     */
    private static void install(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
