/*
 * Fragment base that inflates getLayoutRes as a data-binding layout, stores it in mBinding, and
 * calls initView and then initData once the view exists.
 */
package com.dalsalor.yiyuan.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

abstract class BaseBindingFragment<B : ViewBinding> : BTBaseFragment(){

    /**
     * Set in onCreateView; reading it before then throws.
     */
    lateinit var mBinding: B

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val bind =
            DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutRes(), container, false)
        // Unchecked cast: B must match the binding class generated for getLayoutRes.
        mBinding = bind as B
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    abstract fun initView()

    abstract fun initData()

    abstract fun getLayoutRes() : Int

}
