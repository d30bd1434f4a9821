/*
 * Configures the shared file-cleaning screen for pictures. The overrides give the base class its
 * title, the DCIM and Pictures folders to scan, and MediaFileUtil's image extensions.
 * getFinishType is not overridden here, so the base class's value applies.
 */
package com.zalnovio.wjqwe.activity.picture;

import android.content.Context;
import android.content.Intent;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.base.BaseCleanFilesActivity;
import com.zalnovio.wjqwe.utils.MediaFileUtil;

import java.util.List;

public class PictureScanningActivity extends BaseCleanFilesActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, PictureScanningActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.picture_clean_title;
    }

    @Override
    protected String[] getScanDirs() {
        return new String[]{"DCIM", "Pictures"};
    }

    @Override
    protected List<String> getExtensions() {
        return MediaFileUtil.IMAGE_TYPES;
    }
}
