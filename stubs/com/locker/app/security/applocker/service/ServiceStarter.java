// Stand-in for the app-locker module com.locker.app.security.applocker (outside code, not served): a plain screen.
package com.locker.app.security.applocker.service;

import android.content.Context;

public class ServiceStarter {
    // the locker's watch service is outside code: there is none to start here
    public static void startService(Context context) {
    }
}
