package com.applovin.exoplayer2;

/** A player event payload (R8-renamed library internals): playback parameters. */
public final class ak {
}
