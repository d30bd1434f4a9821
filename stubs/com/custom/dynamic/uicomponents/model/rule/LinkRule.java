// Stand-in for the dialog library com.custom.dynamic.uicomponents (outside code, not served).
// A link over the characters [start, end) of a message.
package com.custom.dynamic.uicomponents.model.rule;

import android.view.View;

public class LinkRule {
    public final int start;
    public final int end;
    public final View.OnClickListener action;

    public LinkRule(int start, int end, View.OnClickListener action) {
        this.start = start;
        this.end = end;
        this.action = action;
    }
}
