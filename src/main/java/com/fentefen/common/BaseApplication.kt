package com.fentefen.common

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Base of the app's Application class: publishes the application context through ContextHolder
 * for the code that has no Context of its own.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ContextHolder.context = applicationContext
        // BaseActivity injects its fields through ARouter, which must be initialised first.
        ARouter.init(this)
    }
}
