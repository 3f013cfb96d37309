/*
 * Shows a non-cancellable loading dialog with a binding supplied by the caller, without dimming
 * the screen behind it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import androidx.viewbinding.ViewBinding

/**
 * 加载 Dialog
 */
class LoadingDialog(
    context: Context,
    private var viewBinding: ViewBinding
) : BaseFullScreenDialog<ViewBinding>(context) {

    override fun createBinding(): ViewBinding {
        // Returns the constructor's binding, so the same instance is used every time and nothing
        // is inflated here.
        return viewBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        // The dim flag and the cancel settings are applied before the base onCreate runs.
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)

        super.onCreate(savedInstanceState)
    }
}
