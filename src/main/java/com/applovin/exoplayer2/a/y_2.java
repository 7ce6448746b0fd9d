/*
 * Carries an event time and an int value to a listener, choosing between two static forwards by
 * kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.callbacks.b_2;

public final class y_2 implements com.applovin.exoplayer2.l.p_2.a {
    public final int c;
    public final b_2.a d;
    public final int e;

    public y_2(b_2.a eventTime, int value, int kind) {
        this.c = kind;
        this.d = eventTime;
        this.e = value;
    }

    @Override
    public final void invoke(Object obj) {
        b_2.a eventTime = this.d;
        // Kind 0 calls a.w, and any other kind calls a.S, each with the same value.
        if (this.c != 0) {
            a.S(eventTime, this.e, (b_2) obj);
            return;
        }
        a.w(eventTime, this.e, (b_2) obj);
    }
}
