/*
 * Base for the app's screens: onCreate calls the subclass hooks in order, getViewModel gives view
 * models scoped to the activity, and any EventBus registration made through setEventBus is dropped
 * in onDestroy.
 */
package com.elronor.wegoapp.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus

/**
 * Every screen: inflates setLayoutId(), then initView(), initViewModelListener() and getData(true).
 */
abstract class BaseActivity : AppCompatActivity() {

    abstract fun setLayoutId(): Int

    abstract fun initView()

    abstract fun initViewModelListener()

    abstract fun getData(isRefresh: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutId())
        initView()
        initViewModelListener()
        // Called after the listeners are attached, so the results of this first request reach the
        // observers.
        getData(true)
    }

    /**
     * Scoped to this activity, so each call with the same class returns the same instance.
     */
    fun <T : ViewModel> getViewModel(clazz: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[clazz]

    inline fun <reified T : ViewModel> getViewModel(): T = getViewModel(T::class.java)

    /** Registers this screen's @Subscribe methods until it is destroyed. */
    fun setEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
