// Stand-in for the user-guide module com.niubi.guide (outside code, not served): calls back with the
// guide id that the starting Intent names in its extra "guide_id", and does nothing otherwise.
package com.niubi.guide.manager;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserGuideManager {
    public static final UserGuideManager INSTANCE = new UserGuideManager();

    public static void observeUserGuideDialog(Activity activity, Function1<UserGuideId, Unit> callback) {
        String id = activity.getIntent() == null ? null : activity.getIntent().getStringExtra("guide_id");
        if (id != null) {
            callback.invoke(UserGuideId.valueOf(id));
        }
    }

    public static void observeInAppModule(Activity activity) {
    }
}
