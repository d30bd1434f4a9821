// Stand-in for the in-app ad control com.module.component.inapp (ad service, not served): shows no ad.
package com.module.component.inapp.splash;

import android.app.Activity;

public class InAppSplashAdsControl {
    public void controlTabAdsShow(Activity activity, int position, String scene) {
    }
}
