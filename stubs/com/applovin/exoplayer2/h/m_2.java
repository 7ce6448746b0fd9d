package com.applovin.exoplayer2.h;

/** Stand-in: a media-source event payload (R8-renamed library internals) handed to the analytics listener. */
public class m_2 {
}
