/*
 * Shows a modal tip that the user can close only through its single button, which dismisses the
 * dialog first and then runs the optional confirm callback.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogCommonTipKnowBinding

class DialogCommonTipKnow(context: Context, private var tip: String, private var onConfirm: (() -> Unit)?): BaseFullScreenDialog<DialogCommonTipKnowBinding>(context){

    override fun createBinding(): DialogCommonTipKnowBinding {
        return DialogCommonTipKnowBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back presses and outside touches are both ignored, so onConfirm is reached only through
        // the button.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.attributes?.width = ViewGroup.LayoutParams.WRAP_CONTENT

        binding.titleView.text = tip

        binding.knowButton.setOnClickListener {
            this.dismiss()
            onConfirm?.invoke()
        }
    }
}
