// Stand-in for the ad SDK com.library.ads: shows no ad.
package com.library.ads;

public interface FAdsFullVideoInterstitialListener {

    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(String error);
}
