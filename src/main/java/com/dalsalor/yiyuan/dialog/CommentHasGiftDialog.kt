/*
 * Shows a notice after a comment is submitted. hasGift chooses the title and body: gift mode shows
 * the activity period and its rules, while the plain mode shows a short centered message.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.dalsalor.yiyuan.databinding.DialogCommentHasGfitBinding
import app.core.common.util.StringChecks
import app.core.common.visibility.setNoRepeatClickListener

class CommentHasGiftDialog(
    val mContext: Context,
    val hasGift: Boolean,
    val giftPeriod: String? = null,
    private val callback: (() -> Unit)? = null
) : BaseFullScreenDialog<DialogCommentHasGfitBinding>(mContext) {

    override fun createBinding(): DialogCommentHasGfitBinding {
        return DialogCommentHasGfitBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Outside taps are ignored, but setCancelable is not called here, so the back key can
        // still close the dialog.
        setCanceledOnTouchOutside(false)

        matchHeight()

        binding.giftView.text = if (hasGift) "好评有礼" else "评价成功"
        if (!hasGift) {
            binding.contentView.gravity = Gravity.CENTER
        }
        binding.contentView.text =
            if (hasGift) {
                "活动时间：" + (if (StringChecks.isNotEmpty(giftPeriod)) giftPeriod else "礼包有效期内") +
                        "\n\n活动说明：评论五星好评通过后可以在礼包列表领取好评礼包，一款游戏只能领取一次哦"
            } else {
                "评论审核通过后请在礼包列表中领取礼包哦"
            }

        // The title runs the optional callback and then closes. The icon only closes.
        binding.titleView.setNoRepeatClickListener {
            callback?.invoke()
            dismiss()
        }
        binding.iconView.setNoRepeatClickListener {
            dismiss()
        }
    }

}
