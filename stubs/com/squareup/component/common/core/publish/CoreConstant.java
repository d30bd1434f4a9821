// Stand-in for the ad core SDK com.squareup.component.common.core (ad service, not served).
package com.squareup.component.common.core.publish;

public class CoreConstant {
    public static final String TAG = "CoreAdSdk";
}
