// Stand-in for the ad SDK com.library.ads: shows no ad.
package com.library.ads;

public interface FAdsBannerListener {

    void onBannerAdFailed(String error);
}
