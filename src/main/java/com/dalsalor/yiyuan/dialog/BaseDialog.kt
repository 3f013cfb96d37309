package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.norteria.yiyuan.R
import tsch.stech.qtech.visibility.ViewBindingCreator

abstract class BaseDialog<B : ViewBinding> : Dialog,ViewBindingCreator<B> {

    /**
     * Inflated once, on first access to binding.
     */
    private val bindingLazy: Lazy<B> = lazy { createBinding() }

    protected val binding: B
        @JvmName("bindingValue") get() = bindingLazy.value

    /** The same binding, for the subclasses that read it as getBinding(). */
    protected fun getBinding(): B = bindingLazy.value

    constructor(context: Context?, themeResId: Int) : super(context, themeResId)

    /** With the app's common dialog theme, as the full-screen dialogs use by default. */
    constructor(context: Context?) : this(context, R.style.customDialog_1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view comes from binding here, so subclasses call super.onCreate before
        // touching views.
        setContentView(binding.root)
    }
}
