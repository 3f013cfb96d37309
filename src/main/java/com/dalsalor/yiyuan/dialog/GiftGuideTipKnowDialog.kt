/*
 * Shows a centered, wrap-content tip with one confirm button. The button notifies the optional
 * listener and then dismisses. Every dismissal writes is_first_open_gift as false, whether it
 * comes from the button or from cancelling.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding
import tsch.stech.qtech.util.PrefStore

class GiftGuideTipKnowDialog(context: Context) : Dialog(context) {

    /**
     * Inflated during construction, so the binding exists before onCreate sets it as the content
     * view.
     */
    var binding: DialogGiftTipKnowBinding = DialogGiftTipKnowBinding.inflate(layoutInflater)
    var mListener: OnKnowListener? = null

    override fun dismiss() {
        super.dismiss()
        // The flag is written after super.dismiss on each dismissal, including repeated ones.
        PrefStore.putBoolean("is_first_open_gift", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.run {
            setGravity(Gravity.CENTER)
            val params = attributes
            params?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }
        // Outside touches are ignored, but back press still cancels, and cancelling runs dismiss
        // and writes the flag.
        setCanceledOnTouchOutside(false)
        binding.knowButton.setOnClickListener {
            mListener?.onKnow()
            dismiss()
        }
    }

    interface OnKnowListener {
        fun onKnow()
    }

    companion object
}
