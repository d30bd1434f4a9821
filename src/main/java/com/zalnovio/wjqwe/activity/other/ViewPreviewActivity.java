/*
 * Previews one local file. start packs the file path and a type into the intent. onCreate wires
 * the back button, shows the file name as the title and loads the file into an image view, with an
 * error drawable as fallback.
 */
package com.zalnovio.wjqwe.activity.other;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.zalnovio.wjqwe.R;

import java.io.File;

public class ViewPreviewActivity extends AppCompatActivity {

    private static final String EXTRA_PATH = "path";
    private static final String EXTRA_TYPE = "type";

    public static void start(Context context, String path, String type) {
        Intent intent = new Intent(context, ViewPreviewActivity.class);
        intent.putExtra(EXTRA_PATH, path);
        intent.putExtra(EXTRA_TYPE, type);
        // Starting an activity from a context that is not an activity needs a new task, so the
        // flag is added only in that case.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_preview);
        findViewById(R.id.toolbar_back).setOnClickListener(v -> onBackPressed());
        String path = getIntent().getStringExtra(EXTRA_PATH);
        // Without a path there is nothing to show, so the screen closes at once and no view is
        // filled.
        if (path == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.toolbar_title)).setText(new File(path).getName());
        ImageView imageView = findViewById(R.id.preview_image);
        // Glide decodes pictures and takes a frame from local videos
        Glide.with(this).load(new File(path))
                .error(R.drawable.ic_image_load_error)
                .into(imageView);
    }
}
