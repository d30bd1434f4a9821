// Stand-in for the ad core SDK com.squareup.component.common.core (ad service, not served): has no
// modules to fetch and lets the caller go on at once.
package com.squareup.component.common.core.publish;

import android.app.Application;

public class CoreAdSdk {
    public static void initModule(Application application, Object configuration, ModuleConfigListener listener) {
        listener.onSuccess();
    }

    public static void updateAgreePrivacyState() {
    }
}
