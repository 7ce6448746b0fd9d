package com.applovin.exoplayer2.m;

/**
 * The video renderer's event dispatcher (R8-renamed library internals): f tells the dispatcher's
 * listener that the named decoder was released.
 */
public final class n_2 {
    private n_2() {
    }

    public interface Listener {
        void onVideoDecoderReleased(String decoderName);
    }

    public static final class a {
        public final Listener listener;

        public a(Listener listener) {
            this.listener = listener;
        }

        public static void f(a dispatcher, String decoderName) {
            dispatcher.listener.onVideoDecoderReleased(decoderName);
        }
    }
}
