/*
 * Shows a non-cancelable prompt offering to leave a cloud game and return to the app. It reports
 * the same popup view event as CloseCloudGameDialog.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogCloudToAppBinding
import tsch.stech.qtech.case_.cloud.CloudGameManager
import tsch.stech.sq.analytics.EventReporter

class CloudGameBackAppDialog(val mContext: Context, var callBack: (Boolean) -> Unit) :
    BaseFullScreenDialog<DialogCloudToAppBinding>(mContext) {

    override fun createBinding(): DialogCloudToAppBinding {
        return DialogCloudToAppBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        EventReporter.reportCloudMinimalPopupView()
        // backToApp runs before callBack(true), and the dialog dismisses only after both have run.
        binding.backView.setOnClickListener {
            CloudGameManager.getInstance().backToApp(mContext)
            callBack(true)
            dismiss()
        }
        // Cancelling passes false. Both buttons close the dialog after the callback.
        binding.cancelView.setOnClickListener {
            callBack(false)
            dismiss()
        }

    }
}
