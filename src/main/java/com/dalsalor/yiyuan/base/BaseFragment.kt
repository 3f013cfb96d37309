package com.dalsalor.yiyuan.base

import android.os.Bundle
import android.view.View
import com.dalsalor.yiyuan.app.BTApp

/**
 * Base of the MVP fragments: holds the presenter, runs [initViewProperty] then [initData] once
 * the view is created, and disposes the presenter's requests with the fragment.
 */
abstract class BaseFragment<P : BasePresenter<*>> : BTBaseFragment() {

    @JvmField
    var presenter: P? = null

    abstract fun initData()

    abstract fun initViewProperty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewProperty()
        initData()
    }

    override fun onDestroy() {
        presenter?.onDestroy()
        super.onDestroy()
    }

    fun getApp(): BTApp = BTApp.getInstances()

    fun getAppInstance(): BTApp = BTApp.getInstances()
}
