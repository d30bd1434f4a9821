/*
 * A screen that hosts one native ad. onCreate inflates the layout and asks FAdsNative to fill
 * adsLayout at the NATIVE_375x255 size, and the close button finishes the screen.
 */
package com.zalnovio.wjqwe.activity.ads;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.library.ads.FAdsNative;
import com.library.ads.FAdsNativeSize;
import com.zalnovio.wjqwe.R;
import com.zalnovio.wjqwe.StringFog;

/** Holds a native ad through the ad SDK; the close button ends it. */
public class VerticalNativeActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VerticalNativeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vertical_native);
        // When the ad SDK reports an error, the close button is made visible so the screen can
        // still be left.
        new FAdsNative().show(this, StringFog.decrypt(""), FAdsNativeSize.NATIVE_375x255,
                findViewById(R.id.adsLayout), error -> findViewById(R.id.ads_close).setVisibility(View.VISIBLE), StringFog.decrypt(""));
        findViewById(R.id.ads_close).setOnClickListener(v -> finish());
    }
}
