/*
 * Bundles three untyped values with a kind code so one object can act either as a listener
 * callback or as a guarded task. The execute path treats the values as a scheduler, a transport
 * context and an event, while invoke casts the same fields to different types chosen by the kind.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.h.j_2;
import com.applovin.exoplayer2.j.h_2;

import com.applovin.exoplayer2.callbacks.b_2;

import n4.m_2;

public final class w_2 implements com.applovin.exoplayer2.l.p_2.a, v4.Guard.Executable {
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;

    @Override
    public final Object execute() {
        // The kind code is ignored here, so d, e and f must hold these three types, or the casts
        // throw ClassCastException.
        s4.b_2 scheduler = (s4.b_2) this.d;
        transport.TaskRequest transportContext = (transport.TaskRequest) this.e;
        m_2 event = (m_2) this.f;
        // The event is handed to scheduler.d first, and only then is the context passed to
        // scheduler.a with the constant 1.
        scheduler.d.P(transportContext, event);
        scheduler.a.a(transportContext, 1);
        return null;
    }

    public w_2(Object d, Object e, Object f, int i) {
        this.c = i;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final void invoke(Object o) {
        // Kind 0 calls a.N, and every other kind calls a.J, so the casts below depend on the kind
        // given at construction.
        switch (c) {
            case 0:
                a.N(
                        (b_2.a) d,
                        (ad) e,
                        (h_2) f,
                        (b_2) o);
                break;
            default:
                a.J(
                        (b_2.a) d,
                        (j_2) e,
                        (com.applovin.exoplayer2.h.m_2) f,
                        (b_2) o);
        }
    }
}
