package com.vt.lib.reporter.enumeration;

/**
 * The analytics back ends events can be reported to.
 */
public enum PlatformType {
    PLATFORM_ALIPAY,
    PLATFORM_DATARANGERS,
    PLATFORM_FIREBASE
}
