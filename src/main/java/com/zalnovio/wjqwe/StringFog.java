/*
 * decrypt hands back its argument unchanged, so callers get exactly the string they pass.
 */
package com.zalnovio.wjqwe;

public final class StringFog {

    public static String decrypt(String data) {
        return data;
    }
}
