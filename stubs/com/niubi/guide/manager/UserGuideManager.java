// Stand-in for the user-guide module com.niubi.guide (outside code, not served): calls back with the
// guide id that the system property "guide.id" names, and does nothing for none or an unknown id.
package com.niubi.guide.manager;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UserGuideManager {
    public static final UserGuideManager INSTANCE = new UserGuideManager();

    public static void observeUserGuideDialog(Activity activity, Function1<UserGuideId, Unit> callback) {
        for (UserGuideId id : UserGuideId.values()) {
            if (id.name().equals(System.getProperty("guide.id"))) callback.invoke(id);
        }
    }

    public static void observeInAppModule(Activity activity) {
    }
}
