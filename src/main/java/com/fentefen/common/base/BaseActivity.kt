/*
 * Provides a generic base activity that inflates a data-binding layout, connects a route view
 * model's live data to observers, and then runs the subclass hooks. In onCreate it locks portrait
 * orientation, sets the content view from getLayoutId, injects router fields, creates the helper
 * and subscribes the observers. Only then does it call initView, initListener and initData, in
 * that order, and it paints the status bar white last.
 */
package com.fentefen.common.base

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import c4.MultiStateObserver
import c4.NavigationObserver
import viewmodel.RouteViewModel
import c4.ViewStateObserver
import com.alibaba.android.arouter.launcher.ARouter
import jalveren.joystick.fakelocation.gamelocation.locationspoofer.R
import com.fentefen.common.widget.MultiStateView
import e4.ActivityHelper

abstract class BaseActivity<V : ViewDataBinding, VM : RouteViewModel> : AppCompatActivity() {
    lateinit var dataBinding: V
    val binding: V get() = dataBinding
    /**
     * The lazy block runs prepareViewModel before provider.get, so this subclass hook runs only
     * once, on the first getViewModel call, just before the instance is obtained.
     */
    private val _viewModel by lazy {
        val provider = ViewModelProvider(this)
        prepareViewModel()
        provider.get(RouteViewModel::class.java)
    }

    lateinit var helper : ActivityHelper

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        dataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        // Setting the lifecycle owner lets LiveData expressions bound in the layout update the
        // views while this activity is active.
        dataBinding.lifecycleOwner = this
        ARouter.getInstance().inject(this)
        helper = ActivityHelper(this)

        // The multi-state observer is attached only when the inflated layout contains a view with
        // id stateView; otherwise the safe call skips it.
        dataBinding.root.findViewById<MultiStateView>(R.id.stateView)?.let {
            getViewModel().multiState.observe(this, MultiStateObserver(it))
        }
        getViewModel().viewState.observe(this, ViewStateObserver(this))
        getViewModel().navigateLiveData.observe(this, NavigationObserver(this))
        // The hooks run after dataBinding, helper and all observers are set up, so subclass code
        // can rely on them.
        initView()
        initListener()
        initData()

        val statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = statusBarColor
    }

    abstract fun getLayoutId(): Int
    abstract fun prepareViewModel()
    abstract fun initView()
    abstract fun initListener()
    abstract fun initData()

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(): VM {
        return _viewModel as VM
    }

    /**
     * Being final, onStart cannot be overridden by subclasses; it only delegates to the
     * superclass.
     */
    final override fun onStart() {
        super.onStart()
    }
}
