/*
 * Shows a full-screen slide guide whose timing comes from a SafeCountDownTimer the caller
 * supplies. Every dismissal reports true to onDismissCallback.
 */
package com.dalsalor.yiyuan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import com.dalsalor.yiyuan.databinding.DialogChatSlideGudeLayoutBinding
import app.common.core.timer.SafeCountDownTimer

class ChatSlideGuideDialog protected constructor() :
    BaseFullScreenDialog<DialogChatSlideGudeLayoutBinding>(null, 0) {

    override fun createBinding(): DialogChatSlideGudeLayoutBinding {
        return DialogChatSlideGudeLayoutBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnDismissListener {
            onDismissCallback(true)
        }
        // A tap anywhere cancels the timer, but this listener does not dismiss the dialog.
        binding.root.setOnClickListener {
            slideController.cancel()
        }
        slideController.start()
    }

    /**
     * This and onDismissCallback are lateinit, so both must be set before the dialog is created,
     * or onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var slideController: SafeCountDownTimer

    lateinit var onDismissCallback: ((Boolean) -> Unit)

}
