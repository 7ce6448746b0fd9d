package com.applovin.exoplayer2.b;

import com.applovin.exoplayer2.c.e_2;

/**
 * The audio renderer's event dispatcher (R8-renamed library internals): b tells the dispatcher's
 * listener that the renderer was enabled with the given decoder counters.
 */
public final class g_2 {
    private g_2() {
    }

    public interface Listener {
        void onAudioEnabled(e_2 counters);
    }

    public static final class a {
        public final Listener listener;

        public a(Listener listener) {
            this.listener = listener;
        }

        public static void b(a dispatcher, e_2 counters) {
            dispatcher.listener.onAudioEnabled(counters);
        }
    }
}
