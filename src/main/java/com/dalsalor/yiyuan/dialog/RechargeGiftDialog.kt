/*
 * Shows a full-width, wrap-height dialog on a transparent window background. The Listener is
 * passed to the data-bound layout, and the binding is inflated lazily on first access.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import com.dalsalor.yiyuan.databinding.DialogRechargeGiftBinding

class RechargeGiftDialog(
    context: Context,
    var listener: Listener
) : Dialog(context) {

    private val bindingLazy: Lazy<DialogRechargeGiftBinding> = lazy {
        DialogRechargeGiftBinding.inflate(
            LayoutInflater.from(context)
        )
    }

    /**
     * Reading mBinding before onCreate also triggers the inflation.
     */
    val mBinding: DialogRechargeGiftBinding
        get() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT

        }
        // Passed to the layout as a data-binding variable; this class calls neither cancel nor
        // onConfirm itself.
        mBinding.listener = listener
        setContentView(mBinding.root)

    }

    interface Listener {

        fun cancel()

        fun onConfirm()
    }
}
