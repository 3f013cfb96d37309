/*
 * Shows a tip before entering a small game, which back presses and outside taps cannot dismiss.
 * Enter only calls LoginHelper.requireLogin with the activity and leaves the dialog open. Close
 * dismisses the dialog and then finishes the host activity.
 */
package com.dalsalor.yiyuan.dialog

import android.app.Activity
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogTipEnterSmallGameBinding
import tsch.stech.qtech.util.LoginHelper

class SmallGameEnterTipDialog(var activity: Activity) : BaseFullScreenDialog<DialogTipEnterSmallGameBinding>(activity) {
   override fun createBinding(): DialogTipEnterSmallGameBinding {
        return  DialogTipEnterSmallGameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        matchHeight()
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        initListeners()
    }

    private fun initListeners() {
        binding.enterButton.setOnClickListener { onEnterClick() }
        binding.closeButton.setOnClickListener { onCloseClick() }
    }

    private fun onEnterClick() {
        LoginHelper.requireLogin(activity)
    }

    private fun onCloseClick() {
        dismiss()
        // Finishing follows dismiss, so the host activity closes together with the tip.
        activity.finish()
    }
}
