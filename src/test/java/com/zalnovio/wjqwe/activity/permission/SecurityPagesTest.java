/*
 * Robolectric tests of the permission page, the security tab on the main screen, the
 * security-check page and the app manager. Before every test, the @Before method sets a fixed mix
 * of grants. Storage permissions, usage access and notification-listener access are granted,
 * overlay drawing is refused, and accessibility is left unset. Each test builds its activity
 * through setup(), drives clicks on its views, and reads the next started Intent or the shown text
 * through Robolectric's shadows.
 */
package com.zalnovio.wjqwe.activity.permission;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.locker.app.security.applocker.ui.main.LockerMainActivity;
import com.mid.ability.extrap.utils.IAccessibilityService;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.MainActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.activity.manager.AppManagerActivity;
import com.zalnovio.wjqwe.activity.virus.VirusScanningActivity;
import com.zalnovio.wjqwe.fragment.PermissionFragment;
import com.zalnovio.wjqwe.service.NotificationCleanListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityPagesTest {
    /**
     * The test's Robolectric Application, used for granting permissions, writing settings and
     * installing packages.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void someGrantedSomeNot() {
        // Grants both storage permissions through the application shadow, so runtime permission
        // checks see them as held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppOpsManager ops = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Allows usage-stats access for this app's own uid and package, the pair an AppOpsManager
        // mode check is made against.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Lists this app's NotificationCleanListener as an enabled listener in the secure setting,
        // in package/class form.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + NotificationCleanListener.class.getName());
        // Overlay drawing starts refused; riskCountRowsAndAllGranted switches it on later.
        ShadowSettings.setCanDrawOverlays(false);
    }

    @Test
    public void riskCountRowsAndAllGranted() {
        // setup() runs create, start and resume, so the page has already computed its count before
        // the first assertion.
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();
        PermissionActivity activity = controller.get();
        // Two risks: with the @Before grants, overlay and accessibility are the items still
        // ungranted, and granting exactly these two later turns the page to its all-granted text.
        assertEquals("2", ((TextView) activity.findViewById(R.id.risk_count_text)).getText().toString());
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        // Measuring and laying out by hand gives the RecyclerView real bounds, which it needs
        // before findViewHolderForAdapterPosition can return holders for rows 4 and 5; the
        // 4000-pixel height is meant to fit every row.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 4000);
        // Row 4 opens the virus scanner and row 5 the app locker; idling the main looper runs any
        // click work posted there before the started Intent is read.
        rows.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity also takes the Intent off the shadow's queue, so the check after
        // row 5 sees only what that row started.
        assertEquals(VirusScanningActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        rows.findViewHolderForAdapterPosition(5).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockerMainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Grants the two missing items: the accessibility service through the secure setting and
        // overlay drawing through the shadow.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + IAccessibilityService.class.getName());
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming makes the page read the grants again, as a return from a settings
        // screen would; the reminder then shows permission_great.
        controller.pause().resume();
        assertEquals(activity.getString(R.string.permission_great), ((TextView) activity.findViewById(R.id.riskRemind)).getText().toString());
    }

    @Test
    public void securityTabShowsTheRiskCount() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        // Tab index 3 must host a PermissionFragment; the loop searches the fragments the manager
        // holds, and fail() is reached only when none is found.
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof PermissionFragment) {
                assertEquals("2", ((TextView) tab.getView().findViewById(R.id.risk_count_text)).getText().toString());
                return;
            }
        }
        fail();
    }

    @Test
    public void securityCheckListsMissingAndEndsOnFinish() {
        // check is called statically with the application, without an activity; with the @Before
        // grants it yields three findings, one being the overlay entry formatted into
        // check_missing.
        List<String> findings = SecurityCheckActivity.check(app);
        assertTrue(findings.contains(app.getString(R.string.check_missing, app.getString(R.string.tools_permission_overlay))));
        assertEquals(3, findings.size());
        SecurityCheckActivity activity = Robolectric.buildActivity(SecurityCheckActivity.class).setup().get();
        // tool_action must start FinishActivity with the security-check event type as FINISH_TYPE
        // and finish this page.
        activity.findViewById(R.id.tool_action).performClick();
        assertEquals(FinishActivity.EVENT_TYPE_SECURITY_CHECK,
                shadowOf(activity).getNextStartedActivity().getStringExtra(FinishActivity.FINISH_TYPE));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appManagerListsUserAppsAndUninstalls() {
        // Two packages are installed, one marked FLAG_SYSTEM; a list of one row shows the page
        // leaves the system one out.
        install("com.example.notes", 0);
        install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
        AppManagerActivity activity = Robolectric.buildActivity(AppManagerActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.tool_list);
        assertEquals(1, list.getAdapter().getCount());
        // Clicks position 0 with no view; the uninstall Intent carries the package name as its
        // data URI's scheme-specific part.
        list.performItemClick(null, 0, 0);
        Intent uninstall = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("com.example.notes", uninstall.getData().getSchemeSpecificPart());
    }

    /**
     * Registers a package with the shadow PackageManager; flags decide whether it counts as a
     * system app, and sourceDir is set to the test app's own existing code path rather than left
     * null.
     */
    private void install(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = app.getPackageCodePath();
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
