// Stand-in for the ad SDK com.library.ads: shows no ad.
package com.library.ads;

public enum FAdsBannerSize {
    BANNER_300X250,
    WRAP_CONTENT
}
