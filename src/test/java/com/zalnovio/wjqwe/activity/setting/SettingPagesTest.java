/*
 * Robolectric tests of two settings pages. The feedback page must reject empty text and mail
 * trimmed text. The settings page's keep-alive switch must survive building the activity again.
 * Both tests reach their views by position in the content layout rather than by id.
 */
package com.zalnovio.wjqwe.activity.setting;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.zalnovio.wjqwe.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    @Test
    public void feedbackRefusesEmptyAndMailsText() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The form is the first child of the content view; its child 0 is the text field and child
        // 1 the send button.
        ViewGroup form = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        form.getChildAt(1).performClick();
        // With an empty field, sending shows the feedback_empty toast and starts nothing.
        assertEquals(activity.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) form.getChildAt(0)).setText(" slow scan ");
        // The started Intent carries the ACTION_SENDTO mail under EXTRA_INTENT; the spaces around
        // " slow scan " must be trimmed, and the page must finish.
        form.getChildAt(1).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("slow scan", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keepAliveSwitchIsKept() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ((SwitchCompat) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).setChecked(true);
        // A second activity instance reads the stored state, so this check passes only if
        // setChecked(true) wrote the value to persistent storage.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(((SwitchCompat) ((ViewGroup) again.findViewById(android.R.id.content)).getChildAt(0)).isChecked());
    }
}
