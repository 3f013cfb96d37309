/*
 * Shows a caller-supplied view, such as a video player, inside a full-screen dialog's
 * videoContainer and turns off cancelling with back or outside taps.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.dalsalor.yiyuan.dialog.BaseFullScreenDialog
import com.dalsalor.yiyuan.databinding.DialogFullscreenVideoBinding

class VideoFullScreenDialog(context: Context, private val contentView: View) :
    BaseFullScreenDialog<DialogFullscreenVideoBinding>(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android's addView throws IllegalStateException if contentView is still attached to
        // another parent.
        getBinding().videoContainer.addView(contentView)
        setCancelable(false)
    }

    override fun createBinding(): DialogFullscreenVideoBinding {
        return DialogFullscreenVideoBinding.inflate(LayoutInflater.from(context))
    }
}
