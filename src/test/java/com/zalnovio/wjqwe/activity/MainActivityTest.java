/*
 * Robolectric tests that build the main screen and check where its taps, keys and start-up routes
 * lead, reading started intents in start order from a shadow queue that also collects starts made
 * by other activities built in the same test.
 */
package com.zalnovio.wjqwe.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.ads.VerticalNativeActivity;
import com.zalnovio.wjqwe.activity.clean.CleanActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.activity.manager.AppManagerActivity;
import com.zalnovio.wjqwe.activity.other.WebViewActivity;
import com.zalnovio.wjqwe.activity.permission.SecurityCheckActivity;
import com.zalnovio.wjqwe.activity.setting.FeedbackActivity;
import com.zalnovio.wjqwe.activity.setting.SettingActivity;
import com.zalnovio.wjqwe.base.MyApplication;
import com.zalnovio.wjqwe.fragment.NewsFragment;
import com.zalnovio.wjqwe.fragment.ToolChestFragment;
import com.zalnovio.wjqwe.utils.SharePreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsDrawerAndBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // Setup itself starts the security check screen; consuming it here keeps the drawer checks
        // below matched to their own intents.
        assertEquals(SecurityCheckActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        // Index 3 is the fourth and last tab; its label is read through the tab's custom view.
        TabLayout.Tab security = tabs.getTabAt(3);
        assertEquals(activity.getString(R.string.tab4), ((TextView) security.getCustomView().findViewById(R.id.tabText)).getText());
        security.select();
        ViewPager pager = activity.findViewById(R.id.main_view_pager);
        // Selecting the tab moves the pager to the same index and gives the label the selected
        // colour.
        assertEquals(3, pager.getCurrentItem());
        assertEquals(activity.getColor(R.color.tab_select), ((TextView) security.getCustomView().findViewById(R.id.tabText)).getCurrentTextColor());
        // A back key press while on a later tab brings the pager back to page 0.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(0, pager.getCurrentItem());
        // Fragments are matched by type, so the URL check runs only for a news fragment, whose
        // root view is the WebView.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewsFragment) {
                assertEquals(activity.getString(R.string.news_url), shadowOf((WebView) fragment.getView()).getLastLoadedUrl());
            }
        }

        // Parallel arrays: drawer entry i must open the screen at index i.
        int[] entries = {R.id.navFeedback, R.id.navSetting, R.id.navPrivacy};
        Class<?>[] pages = {FeedbackActivity.class, SettingActivity.class, WebViewActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            // Idling the main looper runs the work the click posted, so the start has happened
            // before its intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = shadow.getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void toolListOpensEachToolScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops the starts made during setup, so the two reads below see only the tool clicks.
        shadowOf(activity).clearNextStartedActivities();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof ToolChestFragment)) continue;
            ViewGroup rows = (ViewGroup) ((ViewGroup) fragment.getView()).getChildAt(0);
            assertEquals(7, rows.getChildCount());
            // Rows 0 and 6 are clicked in that order, and their intents come back the same way:
            // app manager first, then clean.
            rows.getChildAt(0).performClick();
            rows.getChildAt(6).performClick();
        }
        assertEquals(AppManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(CleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guideRouteOpensItsTool() {
        // A system property carries the guide id into the activity; the finally block clears it so
        // it cannot reach other tests in the same JVM.
        System.setProperty("guide.id", "GARBAGE_CLEAN");
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(CleanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            System.clearProperty("guide.id");
        }
    }

    @Test
    public void backFromFinishOpensClosableNativeAdScreen() {
        MyApplication.getInstance().initCoreAd();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clearNextStartedActivities();
        Intent finish = new Intent(main, FinishActivity.class).putExtra(FinishActivity.FINISH_TYPE, FinishActivity.EVENT_TYPE_CPU);
        Robolectric.buildActivity(FinishActivity.class, finish).setup().get().onBackPressed();
        // The finish screen's back press started this intent; it shows up through the main
        // activity's shadow because the queue is shared.
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(VerticalNativeActivity.class.getName(), ad.getComponent().getClassName());
        // Built from the started intent itself, so the ad screen gets the same extras.
        VerticalNativeActivity screen = Robolectric.buildActivity(VerticalNativeActivity.class, ad).setup().get();
        screen.findViewById(R.id.ads_close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storedValueOfAnotherTypeReadsAsDefault() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        SharePreferenceUtil.put(activity, "", 5L);
        // Stored as Long 5: a Long default reads 5 back, while the Integer default -1 fails the
        // exact class check and comes back unchanged.
        assertEquals(5L, SharePreferenceUtil.get(activity, "", 0L));
        assertEquals(-1, SharePreferenceUtil.get(activity, "", -1));
    }
}
