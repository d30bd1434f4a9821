// Stand-in for the ad core SDK com.squareup.component.common.core (ad service, not served).
package com.squareup.component.common.core.publish;

import com.squareup.component.common.core.model.error.SdkError;

public interface ModuleConfigListener {
    void onSuccess();

    void onFail(SdkError error);
}
