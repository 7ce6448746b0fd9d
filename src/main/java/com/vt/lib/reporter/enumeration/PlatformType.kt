package com.vt.lib.reporter.enumeration

/** The analytics platforms that Analytics reports events to. */
enum class PlatformType {
    PLATFORM_FIREBASE,
    PLATFORM_DATARANGERS,
    PLATFORM_ALIPAY
}
