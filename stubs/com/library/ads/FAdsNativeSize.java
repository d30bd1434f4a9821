// Stand-in for the ad SDK com.library.ads: shows no ad.
package com.library.ads;

public enum FAdsNativeSize {
    NATIVE_375x255
}
