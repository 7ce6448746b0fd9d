package com.applovin.exoplayer2.c;

/** A player event payload (R8-renamed library internals): decoder counters. */
public final class e_2 {
}
