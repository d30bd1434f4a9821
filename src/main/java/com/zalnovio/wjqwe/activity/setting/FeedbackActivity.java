/*
 * Collects feedback text and hands it to a mail app. The screen is built in code from a text field
 * and a send button. Sending builds a mailto intent to the feedback_mail address, with the app
 * name as subject and the text as body, and offers it through a chooser.
 */
package com.zalnovio.wjqwe.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalnovio.wjqwe.R;

public class FeedbackActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.nav_feedback);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText text = new EditText(this);
        text.setHint(R.string.feedback_hint);
        layout.addView(text);
        Button send = new Button(this);
        send.setText(R.string.feedback_send);
        send.setOnClickListener(v -> {
            // Text is trimmed first, so input of only spaces counts as empty. It just shows a
            // toast and keeps the screen open.
            String content = text.getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_mail)))
                    .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    .putExtra(Intent.EXTRA_TEXT, content);
            startActivity(Intent.createChooser(mail, getString(R.string.feedback_send)));
            // The screen closes right after the chooser starts, whether or not a mail is actually
            // sent.
            finish();
        });
        layout.addView(send);
        setContentView(layout);
    }
}
