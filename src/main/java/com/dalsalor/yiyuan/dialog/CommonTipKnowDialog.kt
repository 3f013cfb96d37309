/*
 * Shows a non-cancellable full-screen dialog with one text and a confirm button that only
 * dismisses it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import com.dalsalor.yiyuan.databinding.DialogGiftTipKnowBinding

class CommonTipKnowDialog protected constructor(context: Context?) :
    BaseFullScreenDialog<DialogGiftTipKnowBinding>(context, 0) {

    /** The tip with its text, as the chat room shows it. */
    constructor(context: Context, content: String) : this(context) {
        this.content = content
    }

    /**
     * Must be set before onCreate runs, because onCreate reads it; the public constructor assigns
     * it right away.
     */
    lateinit var content: String

    override fun createBinding() = DialogGiftTipKnowBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        binding.contentText.text = content

        binding.confirmButton.setOnClickListener {
            dismiss()
        }
    }
}
