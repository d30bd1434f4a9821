// Stand-in for the dialog kit com.custom.dynamic.uicomponents: a clickable range [start, end) of a message and what a click on it does (may be null).
package com.custom.dynamic.uicomponents.model.rule;

import android.view.View;

public class LinkRule {

    private final int start;
    private final int end;
    private final View.OnClickListener action;

    public LinkRule(int start, int end, View.OnClickListener action) {
        this.start = start;
        this.end = end;
        this.action = action;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public View.OnClickListener getAction() {
        return action;
    }
}
