package com.applovin.exoplayer2.j;

/** Stand-in: a track-selection payload (R8-renamed library internals) handed to the analytics listener. */
public class h_2 {
}
