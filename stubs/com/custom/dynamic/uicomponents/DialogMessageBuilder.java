// Stand-in for the dialog kit com.custom.dynamic.uicomponents: the message lines of a dialog (plain, with link spans, with a checkbox).
package com.custom.dynamic.uicomponents;

import android.content.Context;
import android.content.res.ColorStateList;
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

    private static class Line {
        final String text;
        final LinkRule[] rules;
        final CheckBoxColorOption checkBox;

        Line(String text, LinkRule[] rules, CheckBoxColorOption checkBox) {
            this.text = text == null ? "" : text;
            this.rules = rules;
            this.checkBox = checkBox;
        }
    }

    private final List<Line> lines = new ArrayList<>();

    public static DialogMessageBuilder create() {
        return new DialogMessageBuilder();
    }

    public DialogMessageBuilder addMessage(String message) {
        lines.add(new Line(message, null, null));
        return this;
    }

    public DialogMessageBuilder addMessageWithLink(String message, LinkRule... rules) {
        lines.add(new Line(message, rules, null));
        return this;
    }

    public DialogMessageBuilder addMessageWithCheckbox(String message, CheckBoxColorOption color) {
        lines.add(new Line(message, null, color));
        return this;
    }

    /** The lines as views in a vertical layout. */
    public View buildView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        for (Line line : lines) {
            if (line.checkBox != null) {
                CheckBox box = new CheckBox(context);
                box.setText(line.text);
                box.setButtonTintList(ColorStateList.valueOf(line.checkBox.getColor()));
                layout.addView(box);
                continue;
            }
            TextView text = new TextView(context);
            text.setPadding(0, 0, 0, pad / 2);
            if (line.rules == null) {
                text.setText(line.text);
            } else {
                text.setText(linked(line.text, line.rules));
                text.setMovementMethod(LinkMovementMethod.getInstance());
            }
            layout.addView(text);
        }
        return layout;
    }

    private static SpannableString linked(String text, LinkRule[] rules) {
        SpannableString spannable = new SpannableString(text);
        int length = text.length();
        for (LinkRule rule : rules) {
            if (rule == null) {
                continue;
            }
            int start = Math.max(0, Math.min(rule.getStart(), length));
            int end = Math.max(start, Math.min(rule.getEnd(), length));
            if (start == end) {
                continue;
            }
            View.OnClickListener action = rule.getAction();
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (action != null) {
                        action.onClick(widget);
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
