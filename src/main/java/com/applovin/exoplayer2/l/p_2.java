package com.applovin.exoplayer2.l;

/** A listener set (R8-renamed library internals); a is an event handed to each listener. */
public final class p_2 {
    public interface a {
        void invoke(Object listener);
    }
}
