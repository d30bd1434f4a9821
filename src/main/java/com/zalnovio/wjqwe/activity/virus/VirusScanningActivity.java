package com.zalnovio.wjqwe.activity.virus;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;

// Begins here as its start and title; the issue that asks for this screen's work fills it.
public class VirusScanningActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VirusScanningActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.virus_title);
        setContentView(title);
    }
}
