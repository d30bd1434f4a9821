/*
 * Carries an integer type tag with a two-value payload, so a receiver can branch on the tag before
 * it unpacks the pair.
 */
package com.zalnovio.wjqwe.utils.bus;

import androidx.core.util.Pair;

public class EventBusMessage<A, B> {

    private final int type;
    private final Pair<A, B> message;

    public EventBusMessage(int type, Pair<A, B> message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public Pair<A, B> getMessage() {
        return message;
    }
}
