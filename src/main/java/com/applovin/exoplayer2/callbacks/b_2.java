package com.applovin.exoplayer2.callbacks;

/** A player analytics listener (R8-renamed library internals): told of an event at a time a. */
public interface b_2 {
    /** The time of an event. */
    interface a {
    }

    void onEvent(a eventTime, Object payload);
}
