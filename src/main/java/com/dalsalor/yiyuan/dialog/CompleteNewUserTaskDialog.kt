/*
 * Shows a non-cancellable full-screen reward dialog that states the amount received. It reports a
 * page view when it is created, and each of its two tap targets reports a click event carrying the
 * amount.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogCompleteNewUserTaskBinding
import tsch.stech.sq.analytics.EventReporter

class CompleteNewUserTaskDialog(context: Context, private val amount: Long, private val callback: () -> Unit) : BaseFullScreenDialog<DialogCompleteNewUserTaskBinding>(context) {

    override fun createBinding() = DialogCompleteNewUserTaskBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        EventReporter.reportNewTaskReceivePageView(amount)

        binding.rewardText.text = "您已获得 ${amount} 元新人红包"

        binding.titleText.setOnClickListener {
            EventReporter.trackReceiveWindowClick(2, amount)
            // This tap hands control to the caller's callback and does not dismiss the dialog
            // itself; only the icon tap below closes it.
            callback()
        }
        binding.iconImage.setOnClickListener {
            EventReporter.trackReceiveWindowClick(1, amount)
            dismiss()
        }
    }
}
