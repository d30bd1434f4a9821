/*
 * Configures the shared file-cleaning screen for one video app's files. The overrides give the
 * base class its title, three storage folders to scan, MediaFileUtil's video extensions, and the
 * event type the finish screen reports.
 */
package com.zalnovio.wjqwe.activity.video;

import android.content.Context;
import android.content.Intent;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.base.BaseCleanFilesActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.utils.MediaFileUtil;

import java.util.List;

public class KSActivity extends BaseCleanFilesActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, KSActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.ks_title;
    }

    @Override
    protected String[] getScanDirs() {
        // Folder names are relative. The Android/data and Android/media entries point at that
        // app's own package folders, next to one top-level folder.
        return new String[]{"gifshow", "Android/data/com.smile.gifmaker", "Android/media/com.smile.gifmaker"};
    }

    @Override
    protected List<String> getExtensions() {
        return MediaFileUtil.VIDEO_TYPES;
    }

    @Override
    protected String getFinishType() {
        return FinishActivity.EVENT_TYPE_KS;
    }
}
