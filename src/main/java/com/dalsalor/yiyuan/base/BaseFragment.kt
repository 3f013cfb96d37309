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

    /** The view onCreateView returns for the fragment's own content view (the content itself). */
    fun createContentView(content: View): View = content

    /** The same root under the name the category lists call it by. */
    fun initRootView(content: View): View = createContentView(content)

    fun getApp(): BTApp = BTApp.getInstances()

    fun getAppInstance(): BTApp = BTApp.getInstances()
}
