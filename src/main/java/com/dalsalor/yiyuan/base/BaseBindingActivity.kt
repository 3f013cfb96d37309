/*
 * Activity base that builds its view binding lazily from createBinding and installs the binding's
 * root as the content view.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import tsch.stech.qtech.visibility.ViewBindingCreator

abstract class BaseBindingActivity<B : ViewBinding> : BaseActivity(), ViewBindingCreator<B> {

    val binding by lazy { createBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the content view exists before the base class's onCreate
        // runs.
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    abstract override fun createBinding(): B

    abstract override fun initData()

    abstract override fun initViewProperty()

}
