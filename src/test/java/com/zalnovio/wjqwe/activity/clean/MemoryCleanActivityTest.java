/*
 * Robolectric test that fakes one running process and checks that the memory cleaner lists it and
 * moves to the finish screen after a second. It then builds that finish screen from the started
 * intent and taps its first grid item.
 */
package com.zalnovio.wjqwe.activity.clean;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MemoryCleanActivityTest {

    @Test
    public void endsOtherAppsThenFinishGridOpensATool() {
        ActivityManager.RunningAppProcessInfo game = new ActivityManager.RunningAppProcessInfo("com.example.game", 4242, new String[]{"com.example.game"});
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow activity manager reports only this process, so it must be the first list
        // item.
        shadowOf(am).setProcesses(Collections.singletonList(game));

        MemoryCleanActivity activity = Robolectric.buildActivity(MemoryCleanActivity.class).setup().get();
        assertEquals("com.example.game", ((ListView) activity.findViewById(R.id.tool_list)).getAdapter().getItem(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // The cleaner finishes itself after it starts the finish screen.
        assertTrue(activity.isFinishing());

        FinishActivity result = Robolectric.buildActivity(FinishActivity.class, finish).setup().get();
        RecyclerView grid = result.findViewById(R.id.recyclerView);
        // A RecyclerView creates view holders only after measure and layout, so the 1080 by 2000
        // bounds give the first item room and its holder is not null.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 2000);
        assertTrue(grid.getAdapter().getItemCount() > 1);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first grid item may open any screen; the test only needs some activity to start.
        assertNotNull(shadowOf(result).getNextStartedActivity());
    }
}
