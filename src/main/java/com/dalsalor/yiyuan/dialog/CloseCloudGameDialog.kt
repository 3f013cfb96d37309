/*
 * Shows a non-cancelable cloud-game prompt that reports a popup view when created and passes true
 * to callBack when the confirm view is tapped.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogCloseCloudGameBinding
import tsch.stech.sq.analytics.EventReporter

class CloseCloudGameDialog(val mContext: Context, var callBack: (Boolean) -> Unit) :
    BaseFullScreenDialog<DialogCloseCloudGameBinding>(mContext) {

    override fun createBinding(): DialogCloseCloudGameBinding {
        return DialogCloseCloudGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        EventReporter.reportCloudMinimalPopupView()
        // The dialog does not dismiss itself here, so closing it is left to whoever owns callBack.
        binding.confirmView.setOnClickListener {
            callBack(true)
        }

    }
}
