/*
 * Shows a notice that the new-user gift amount has been issued. Back press and outside touches
 * can't cancel it, so it closes only through its two controls. titleText closes it, and
 * contentText closes it and then runs callback. Each reports its click with code 1 or 2.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogGetNewUserGiftBinding
import tsch.stech.sq.analytics.EventReporter

/**
 * 新手礼包弹窗
 */
class GetNewUserGiftDialog(context: Context, val amount: Long, val callback: () -> Unit) :
    BaseFullScreenDialog<DialogGetNewUserGiftBinding>(context) {

    override fun createBinding(): DialogGetNewUserGiftBinding = DialogGetNewUserGiftBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setCanceledOnTouchOutside(false)
        this.setCancelable(false)
        EventReporter.reportNewTaskSendWindowView(amount)
        binding.codeText.text = "${amount}元新人红包已发放到（我的-我的代金券），请查收；更多福利可到（福利中心）体验哦~"
        binding.titleText.setOnClickListener {
            EventReporter.reportNewTaskSendClick(1)
            dismiss()
        }
        binding.contentText.setOnClickListener {
            EventReporter.reportNewTaskSendClick(2)
            dismiss()
            // The callback runs after dismiss, once the dialog is already closing.
            callback.invoke()
        }
    }
}
