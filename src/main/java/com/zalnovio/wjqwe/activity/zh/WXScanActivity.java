/*
 * Configures the shared file-cleaning screen of BaseCleanFilesActivity for chat-app storage. The
 * three overrides give it a title, two folders and one extension list.
 */
package com.zalnovio.wjqwe.activity.zh;

import android.content.Context;
import android.content.Intent;

import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.activity.base.BaseCleanFilesActivity;
import com.zalnovio.wjqwe.utils.MediaFileUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WXScanActivity extends BaseCleanFilesActivity {

    /**
     * Filled once when the class loads with MediaFileUtil's image and video extensions, followed
     * by audio, office, pdf, text and zip ones. The lists are joined in order without removing
     * duplicates, and every getExtensions call returns this same list object.
     */
    private static final List<String> WECHAT_TYPES = new ArrayList<>();

    static {
        WECHAT_TYPES.addAll(MediaFileUtil.IMAGE_TYPES);
        WECHAT_TYPES.addAll(MediaFileUtil.VIDEO_TYPES);
        WECHAT_TYPES.addAll(Arrays.asList("amr", "silk", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "pdf", "txt", "zip"));
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, WXScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getTitleRes() {
        return R.string.wechat_title;
    }

    @Override
    protected String[] getScanDirs() {
        // Both paths are relative, and a new array is built on each call.
        return new String[]{"tencent/MicroMsg", "Android/media/com.tencent.mm/MicroMsg"};
    }

    @Override
    protected List<String> getExtensions() {
        return WECHAT_TYPES;
    }
}
