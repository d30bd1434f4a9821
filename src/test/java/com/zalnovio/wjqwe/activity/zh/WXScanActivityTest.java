/*
 * Robolectric test of a file scan page over a fixed folder on external storage. The test writes
 * three files, then waits for the background scan to list them. It selects one, previews it and
 * deletes the selection. Only the .jpg and .amr files may be listed. Deleting must remove only the
 * checked file, and then the page moves on to FinishActivity.
 */
package com.zalnovio.wjqwe.activity.zh;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.activity.other.ViewPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WXScanActivityTest {

    @Test
    public void listsSelectsPreviewsAndDeletesOnlySelected() throws Exception {
        // Storage permissions are granted before anything, so the page may read the folder the
        // test writes to.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStorageDirectory(), "tencent/MicroMsg/files");
        // 2048 bytes later shows as "2.00KB" (2048 / 1024 = 2); the .exe file is the type the scan
        // must skip.
        File photo = write(new File(dir, "photo.jpg"), 2048);
        File voice = write(new File(dir, "voice.amr"), 512);
        File other = write(new File(dir, "setup.exe"), 100);

        WXScanActivity activity = Robolectric.buildActivity(WXScanActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The scan runs off the main thread, so the test sleeps 20 ms and drains the main looper
        // in turn, up to 100 rounds (about 2 seconds), until the adapter has rows.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, list.getAdapter().getItemCount());
        // Layout gives the list bounds so view holders exist for both positions.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        RecyclerView.ViewHolder row = null;
        // The test assumes no list order and picks the row by its shown file name.
        for (int i = 0; i < 2; i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if ("photo.jpg".equals(((TextView) holder.itemView.findViewById(R.id.file_name)).getText().toString())) row = holder;
        }
        ((CheckBox) row.itemView.findViewById(R.id.checkbox)).setChecked(true);
        // Checking the box updates the summary: one file of 2048 bytes formats as 1 and "2.00KB".
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.clean_files_selected, 1, "2.00KB"),
                ((TextView) activity.findViewById(R.id.selected_text)).getText().toString());

        // A click on the row itself, not on its checkbox, opens the preview.
        row.itemView.performClick();
        assertEquals(ViewPreviewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Delete first asks for confirmation; the positive button of the latest dialog confirms
        // it.
        activity.findViewById(R.id.delete_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the checked photo is gone; the unchecked voice file and the unlisted .exe remain.
        assertFalse(photo.exists());
        assertTrue(voice.exists());
        assertTrue(other.exists());
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Writes a file of the given count of zero bytes, creating parent folders first; a folder that
     * cannot be made fails when the stream opens.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
