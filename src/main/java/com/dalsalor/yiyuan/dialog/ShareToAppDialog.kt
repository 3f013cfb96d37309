/*
 * Shows a bottom sheet that offers to share content through another app. Tapping the share area
 * sets the shared flag, dismisses the dialog, and then asks ShareUtil to launch the share app for
 * shareType. Any other dismissal posts false on the EventBus under the tag h5_weixin_share_result.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.dalsalor.yiyuan.databinding.DialogShareAppBinding
import com.dalsalor.yiyuan.utils.ShareUtil
import com.norteria.yiyuan.R
import org.simple.eventbus.EventBus

class ShareToAppDialog(
    context: Context,
    private val content: String,
    private val btnDesc: String,
    private val shareType: Int
) : com.dalsalor.yiyuan.base.BaseDialog<DialogShareAppBinding>(context, R.style.dialog_comment) {

    /**
     * Stays false until the share area is tapped. dismiss reads it to decide whether to post the
     * false result.
     */
    private var shared: Boolean = false


    override fun dismiss() {
        super.dismiss()
        if (!this.shared) {
            EventBus.getDefault().post(false, "h5_weixin_share_result")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window: Window? = this.window
        if (window != null) {
            window.attributes.gravity = Gravity.BOTTOM
            window.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        binding.setContent(this.content)
        binding.setShareTitle(this.btnDesc)
        // The layout's default icon is replaced only when isWeChatShare accepts this shareType.
        if (ShareUtil.getLazyInstance().isWeChatShare(this.shareType)) {
            binding.shareIcon.setImageResource(R.drawable.ic_share_wx)
        }
        binding.closeIcon.setOnClickListener { onCancelClick() }
        binding.clickArea.setOnClickListener { onShareClick() }
    }

    override fun createBinding(): DialogShareAppBinding {
        return DialogShareAppBinding.inflate(LayoutInflater.from(context))
    }

    private fun onShareClick() {
        // This must be set before dismiss, because dismiss posts the false result whenever the
        // flag is still unset.
        shared = true
        dismiss()
        ShareUtil.getLazyInstance().launchShareApp(context, shareType)
    }

    private fun onCancelClick() {
        dismiss()
    }


}
