package com.fentefen.common

import android.content.Context

/**
 * The application context, set by BaseApplication.onCreate.
 */
class ContextHolder {
    companion object {
        lateinit var context: Context
    }
}
