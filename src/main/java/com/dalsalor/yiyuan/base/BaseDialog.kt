/*
 * Dialog base, themed with customDialog_1 unless another theme is passed, that creates its binding
 * lazily through createBinding and sets the binding's root as content in onCreate.
 */
package com.dalsalor.yiyuan.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.visibility.ViewBindingCreator

abstract class BaseDialog<B: ViewDataBinding>(context: Context, themeResId: Int = R.style.customDialog_1) : 
        Dialog(context, themeResId), ViewBindingCreator<B> {

    /**
     * Created on first access, normally during onCreate.
     */
    val binding by lazy { createBinding() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
