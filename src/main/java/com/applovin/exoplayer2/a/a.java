/*
 * Static helpers, one per event kind, each forwarding an event time and a payload to the single
 * onEvent method of an analytics listener. Most pass their payload straight through. h passes
 * null. N and J take two values but forward only the second, the selection or the media load. S
 * and w have identical bodies. The private constructor keeps the class from being instantiated.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.callbacks.b_2;
import com.applovin.exoplayer2.c.e_2;
import com.applovin.exoplayer2.g.a_2;

/** The analytics collector's event lambdas (R8-renamed library internals): each tells the listener. */
public final class a {
    private a() {
    }

    public static void g0(b_2.a eventTime, ak parameters, b_2 listener) {
        listener.onEvent(eventTime, parameters);
    }

    public static void o(b_2.a eventTime, Exception error, b_2 listener) {
        listener.onEvent(eventTime, error);
    }

    public static void d0(b_2.a eventTime, a_2 metadata, b_2 listener) {
        listener.onEvent(eventTime, metadata);
    }

    public static void s(b_2.a eventTime, e_2 counters, b_2 listener) {
        listener.onEvent(eventTime, counters);
    }

    /**
     * An event with no payload reaches the listener with null.
     */
    public static void h(b_2.a eventTime, b_2 listener) {
        listener.onEvent(eventTime, null);
    }

    public static void S(b_2.a eventTime, int value, b_2 listener) {
        listener.onEvent(eventTime, value);
    }

    public static void w(b_2.a eventTime, int value, b_2 listener) {
        listener.onEvent(eventTime, value);
    }

    /**
     * The media source is received but not forwarded; only the selection reaches the listener.
     */
    public static void N(b_2.a eventTime, com.applovin.exoplayer2.h.ad source, com.applovin.exoplayer2.j.h_2 selection, b_2 listener) {
        listener.onEvent(eventTime, selection);
    }

    /**
     * Only the media load reaches the listener; the load event itself is dropped.
     */
    public static void J(b_2.a eventTime, com.applovin.exoplayer2.h.j_2 loadEvent, com.applovin.exoplayer2.h.m_2 mediaLoad, b_2 listener) {
        listener.onEvent(eventTime, mediaLoad);
    }
}
