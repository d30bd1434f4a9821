/*
 * Robolectric test of the junk cleaner on real files written to emulated external storage and the
 * app cache. It checks which files are listed and the size total. It also checks that tapping a
 * row leaves that file out, and that the clean button deletes only the files still selected.
 */
package com.zalnovio.wjqwe.activity.clean;

import android.os.Environment;
import android.widget.ListView;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CleanActivityTest {

    @Test
    public void findsJunkAndDeletesOnlyTheSelected() throws IOException {
        File root = Environment.getExternalStorageDirectory();
        // Junk of 5, 3 and 4 bytes makes a total of 12 B; the 10-byte text file must not be
        // counted.
        File temp = write(new File(root, "Download/a.tmp"), 5);
        File log = write(new File(root, "logs/b.log"), 3);
        File kept = write(new File(root, "Download/notes.txt"), 10);
        File cache = write(new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "c.tmp"), 4);

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.tool_list);
        assertEquals(activity.getString(R.string.tools_junk_total, "12 B"), status(activity));
        // Rows are strings that begin with the file path, so the log row is found by prefix.
        int logRow = -1;
        for (int i = 0; i < list.getCount(); i++) {
            String row = (String) list.getItemAtPosition(i);
            // The row text is the failure message, so a failure names the file listed by mistake.
            assertFalse(row, row.contains("notes.txt"));
            if (row.startsWith(log.getPath())) logRow = i;
        }
        // Tapping the 3-byte log row leaves 5 + 4 = 9 B selected.
        list.performItemClick(null, logRow, 0);
        assertEquals(activity.getString(R.string.tools_junk_total, "9 B"), status(activity));
        activity.findViewById(R.id.tool_action).performClick();

        // Only the two files still selected are deleted; the unselected log and the text file
        // stay.
        assertFalse(temp.exists());
        assertFalse(cache.exists());
        assertTrue(log.exists());
        assertTrue(kept.exists());
        assertEquals(FinishActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String status(CleanActivity activity) {
        return ((android.widget.TextView) activity.findViewById(R.id.tool_status)).getText().toString();
    }

    /**
     * Creates parent folders first, then writes that many zero bytes so the file has an exact
     * size.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }
}
