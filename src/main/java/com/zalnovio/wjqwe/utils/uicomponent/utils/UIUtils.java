/*
 * Sets a view's visibility only when the view is not null and the value differs, which skips calls
 * that change nothing.
 */
package com.zalnovio.wjqwe.utils.uicomponent.utils;

import android.view.View;

public class UIUtils {

    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }
}
