// Stand-in for the ad SDK com.library.ads (outside code, not served): shows no ad and reports failure so the caller goes on.
package com.library.ads;

public interface FAdsFullVideoInterstitialListener {
    void onInterstitialAdClosed();

    void onInterstitialAdShowFailed(String error);
}
