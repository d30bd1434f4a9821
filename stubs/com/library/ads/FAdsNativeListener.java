// Stand-in for the ad SDK com.library.ads: shows no ad.
package com.library.ads;

public interface FAdsNativeListener {

    void onNativeAdFailed(String error);
}
