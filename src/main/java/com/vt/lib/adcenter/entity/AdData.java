package com.vt.lib.adcenter.entity;

/**
 * Base of the banner and MREC holders that a native placement's list may hold next to the native
 * loaders.
 */
public abstract class AdData {
}
