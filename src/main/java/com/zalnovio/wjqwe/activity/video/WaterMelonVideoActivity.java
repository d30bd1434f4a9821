/*
 * Configures the shared file-cleaning screen for one video app's files. The overrides give the
 * base class its title, two storage folders, MediaFileUtil's video extensions, and the
 * finish-screen event type.
 */
package com.zalnovio.wjqwe.activity.video;

import android.content.Context;
import android.content.Intent;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.base.BaseCleanFilesActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.utils.MediaFileUtil;

import java.util.List;

public class WaterMelonVideoActivity extends BaseCleanFilesActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, WaterMelonVideoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.water_melon_title;
    }

    @Override
    protected String[] getScanDirs() {
        // Both entries use the same package name, covering its Android/data and Android/media
        // folders.
        return new String[]{"Android/data/com.ss.android.article.video", "Android/media/com.ss.android.article.video"};
    }

    @Override
    protected List<String> getExtensions() {
        return MediaFileUtil.VIDEO_TYPES;
    }

    @Override
    protected String getFinishType() {
        return FinishActivity.EVENT_TYPE_WATER_MELON;
    }
}
