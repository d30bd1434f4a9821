/*
 * Configures the shared file-cleaning screen for video files kept by two app packages. The
 * overrides give the base class its title, four storage folders, MediaFileUtil's video extensions,
 * and the finish-screen event type.
 */
package com.zalnovio.wjqwe.activity.video;

import android.content.Context;
import android.content.Intent;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.base.BaseCleanFilesActivity;
import com.zalnovio.wjqwe.activity.finish.FinishActivity;
import com.zalnovio.wjqwe.utils.MediaFileUtil;

import java.util.List;

public class TikTokActivity extends BaseCleanFilesActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TikTokActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.tiktok_title;
    }

    @Override
    protected String[] getScanDirs() {
        // For each of the two package names, the list pairs an Android/data folder with an
        // Android/media folder, so both packages' files are covered.
        return new String[]{"Android/data/com.ss.android.ugc.aweme", "Android/media/com.ss.android.ugc.aweme", "Android/data/com.zhiliaoapp.musically", "Android/media/com.zhiliaoapp.musically"};
    }

    @Override
    protected List<String> getExtensions() {
        return MediaFileUtil.VIDEO_TYPES;
    }

    @Override
    protected String getFinishType() {
        return FinishActivity.EVENT_TYPE_TIK_TOK;
    }
}
