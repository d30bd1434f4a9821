// Stand-in for the dialog library com.custom.dynamic.uicomponents (outside code, not served).
// The messages of a dialog: plain lines, lines with link spans, and a checkbox line.
package com.custom.dynamic.uicomponents;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.custom.dynamic.uicomponents.model.rule.LinkRule;
import com.custom.dynamic.uicomponents.option.CheckBoxColorOption;

import java.util.ArrayList;
import java.util.List;

public class DialogMessageBuilder {
    private final List<CharSequence> messages = new ArrayList<>();
    private String checkboxText;

    public static DialogMessageBuilder create() {
        return new DialogMessageBuilder();
    }

    public DialogMessageBuilder addMessage(String message) {
        messages.add(message);
        return this;
    }

    public DialogMessageBuilder addMessageWithLink(String message, LinkRule... rules) {
        SpannableString text = new SpannableString(message);
        for (LinkRule rule : rules) {
            int start = Math.min(rule.start, text.length());
            int end = Math.min(rule.end, text.length());
            if (start >= end) continue;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (rule.action != null) rule.action.onClick(widget);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        messages.add(text);
        return this;
    }

    public DialogMessageBuilder addMessageWithCheckbox(String message, CheckBoxColorOption color) {
        checkboxText = message;
        return this;
    }

    public View createView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding / 2, padding, 0);
        for (CharSequence message : messages) {
            TextView view = new TextView(context);
            view.setText(message);
            view.setMovementMethod(LinkMovementMethod.getInstance());
            layout.addView(view);
        }
        if (checkboxText != null) {
            CheckBox checkBox = new CheckBox(context);
            checkBox.setText(checkboxText);
            checkBox.setChecked(true);
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.rgb(0x2E, 0x7D, 0x32)));
            layout.addView(checkBox);
        }
        return layout;
    }
}
