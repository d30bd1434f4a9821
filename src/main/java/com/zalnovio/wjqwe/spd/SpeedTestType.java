/*
 * Three speed-test kinds, each tied to a fixed integer id, 1 through 3.
 */
package com.zalnovio.wjqwe.spd;

public enum SpeedTestType {
    PING(1),
    DOWNLOAD(2),
    UPLOAD(3);

    private final int id;

    SpeedTestType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
