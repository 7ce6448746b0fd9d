package com.applovin.exoplayer2.g;

/** A player event payload (R8-renamed library internals): metadata. */
public final class a_2 {
}
