/*
 * Robolectric tests of the splash screen's privacy prompt. They check when the dialog appears,
 * that it waits while the activity is in the background, and what agreeing or declining does. Time
 * moves only through idleFor on the main looper's virtual clock, so the delays are exact and cost
 * no real time. A helper searches a view tree for shown text.
 */
package com.zalnovio.wjqwe.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.androidx.hermes.utils.MMKVUtilsKt;
import com.zalnovio.wjqwe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void firstRunShowsPrivacyDialogAfterTwoSeconds() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // At 1900 ms nothing is shown yet; another 200 ms passes the two-second mark, so the
        // dialog must appear between these two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String title = RuntimeEnvironment.getApplication().getString(R.string.splash_permission_title);
        // The title is searched for anywhere in the dialog's view tree, not looked up by id.
        assertTrue(shows(dialog.getWindow().getDecorView(), title));
    }

    @Test
    public void backgroundedSplashWaitsUntilItIsBack() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The activity is stopped after 1 s; 3 s more would pass the two-second mark, yet no
        // dialog may appear while it is stopped.
        controller.pause().stop().saveInstanceState(new Bundle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(ShadowDialog.getLatestDialog());
        controller.restart().resume();
        // 2100 ms covers a full new two-second wait, so this passes whether the timer starts over
        // or continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void agreeOpensMainAndIsKeptDeclineCloses() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MainActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MMKVUtilsKt.getBoolean(""));

        // Setting the stored agreement back to false makes the second splash show the dialog
        // again.
        MMKVUtilsKt.pushBoolean("", false);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining finishes the splash without starting any screen.
        assertTrue(second.isFinishing());
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    /**
     * Depth-first search that returns true at the first TextView, the view itself or any
     * descendant, whose text contains the string.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
