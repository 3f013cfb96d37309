/*
 * Shows a cancelable tip dialog whose single button closes it, and every call to its dismiss()
 * tells the listener first.
 */
package com.game.sdk.dialog

import android.os.Bundle
import android.view.LayoutInflater

import com.game.sdk.databinding.ASdkDialogShortCutTipBinding
import com.game.sdk.domain.ShortCutTipsListener

class ShortCutTipBgDialog(var listener: ShortCutTipsListener):
    BaseDialogFragment<ASdkDialogShortCutTipBinding>(){

    /**
     * The listener is told before super.dismiss() runs, so it fires on the button tap and on any
     * other direct dismiss() call.
     */
    override fun dismiss() {
        listener.tipsDismiss()
        super.dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    private fun initView(){
        this.isCancelable = true
        mBinding?.run {

            tvKnow.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater): ASdkDialogShortCutTipBinding {
        return ASdkDialogShortCutTipBinding.inflate(inflater)
    }

}
