// Stand-in for com.google.android.gms.ads.VideoOptions (Google Mobile Ads SDK): placeholder ads play
// no video, so the options are only carried.
package com.google.android.gms.ads;

public final class VideoOptions {
    public static final class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
