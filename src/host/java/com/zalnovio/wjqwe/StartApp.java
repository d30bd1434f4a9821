/*
 * Runs the app's start-up in a single Robolectric test. It first restores the stored preferences
 * and builds the launcher activity, then advances the main Looper in 100 ms steps for
 * start.seconds seconds, 8 by default. After each step it builds every activity the app asked to
 * start and drops finished or destroyed ones from its own stack. It then decides what is in front,
 * where a showing dialog wins over the top activity. Each time that front object changes, show
 * prints it and answer clicks a dialog button; the preferences are copied back once the loop ends.
 */
package com.zalnovio.wjqwe;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalnovio.wjqwe.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part: starts the launcher activity under Robolectric as a phone would, drives the
 * Looper as time passes, and prints each screen that comes to the front with its texts, writing a
 * PNG of it under target/start. A dialog is answered with -Dstart.answer (agree, the default, or
 * decline); what the app stores is kept in target/start/state for the next run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * The start.dir system property replaces the output folder, and the state folder always sits
     * inside whichever folder is used.
     */
    private final File out = new File(System.getProperty("start.dir", "target/start"));
    private final File state = new File(out, "state");
    /**
     * Counts captured screens so the PNG names carry their order of appearance.
     */
    private int screens;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // SharedPreferences are stored as XML files in shared_prefs under the app's data folder,
        // so copying the saved state there before any activity is built lets the app read the
        // earlier values.
        File prefs = new File(app.getDataDir(), "shared_prefs");
        copy(state, prefs);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(app, SplashActivity.class);
        // Robolectric does not build started activities by itself, so the test keeps its own stack
        // of controllers and treats the last element as the front activity.
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        stack.add(Robolectric.buildActivity(SplashActivity.class, launch).setup());
        // The dialog or activity printed last, compared by identity so each screen is printed
        // once, not on every step.
        Object shown = null;
        long seconds = Long.getLong("start.seconds", 8);
        // Steps of 100 ms each, so the count is seconds times ten; the default of 8 seconds gives
        // 80 steps.
        for (int step = 0; step < seconds * 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next;
            // Drains every intent started during this step, in the order they were started.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // The component's class is loaded by name; a class that is not an Activity makes
                // asSubclass throw.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                // If the current top activity was never printed, for example a splash screen that
                // starts the next screen within the same 100 ms, it is printed now before the new
                // activity covers it.
                if (shown != stack.get(stack.size() - 1).get()) {
                    Activity covered = stack.get(stack.size() - 1).get();
                    show(covered.getClass().getSimpleName() + " (covered at once)", covered.getWindow().getDecorView());
                }
                stack.add(Robolectric.buildActivity(type, next).setup());
            }
            // Dropping finishing activities lets the front fall back to the one below, as back
            // navigation does.
            stack.removeIf(c -> c.get().isFinishing() || c.get().isDestroyed());
            // getLatestDialog still returns a dialog after it is dismissed, which is why isShowing
            // is checked before treating it as the front.
            Dialog dialog = ShadowDialog.getLatestDialog();
            Activity front = stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
            Object now = dialog != null && dialog.isShowing() ? dialog : front;
            if (now == shown) continue;
            shown = now;
            // Null here means the stack is empty and no dialog is showing.
            if (now == null) {
                System.out.println("== the app has closed");
                break;
            }
            // A dialog has its own window, so its decor view is drawn instead of the activity's.
            View root = now instanceof Dialog ? ((Dialog) now).getWindow().getDecorView() : front.getWindow().getDecorView();
            show((now instanceof Dialog ? "dialog on " : "") + front.getClass().getSimpleName(), root);
            // The answer comes after printing, so the picture shows the dialog before its button
            // is clicked.
            if (now instanceof Dialog) answer((Dialog) now);
        }
        // Writes back what the app stored so the next run starts from it.
        copy(prefs, state);
    }

    private void show(String title, View root) throws Exception {
        System.out.println("== " + title);
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        for (String text : texts) System.out.println("   " + text);
        // A view that was never laid out has zero width or height, and createBitmap rejects such
        // sizes, so only its texts are printed.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        out.mkdirs();
        // Spaces become hyphens: a third screen titled "dialog on SplashActivity" is written as
        // 3-dialog-on-SplashActivity.png.
        File png = new File(out, ++screens + "-" + title.replace(' ', '-') + ".png");
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("   (" + png + ")");
    }

    private void collect(View view, List<String> texts) {
        // isShown is false for a hidden view and for every view inside a hidden parent, so whole
        // hidden subtrees are skipped.
        if (!view.isShown()) return;
        // Buttons are TextViews, so their labels are collected too; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private void answer(Dialog dialog) {
        // Any value other than "decline", including a missing property, counts as agreeing.
        boolean agree = !"decline".equals(System.getProperty("start.answer", "agree"));
        // Both the AppCompat and the platform AlertDialog are handled; any other dialog gets no
        // click but is still reported as answered.
        if (dialog instanceof AlertDialog) {
            Button button = ((AlertDialog) dialog).getButton(agree ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE);
            if (button != null) button.performClick();
        } else if (dialog instanceof android.app.AlertDialog) {
            Button button = ((android.app.AlertDialog) dialog).getButton(agree ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE);
            if (button != null) button.performClick();
        }
        System.out.println("   answered: " + (agree ? "agree" : "decline"));
    }

    /**
     * Copies only the entries directly inside from; a missing or unreadable source returns before
     * the target folder is created.
     */
    private static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        if (files == null) return;
        to.mkdirs();
        for (File file : files) {
            Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
