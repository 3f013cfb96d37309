/*
 * Shows a full-screen dialog that cannot be cancelled and displays the given tips text. Tapping
 * the icon or the close image plays one animation on the time layout: it moves down and shrinks to
 * nothing, then closes the dialog when the animation ends. The move distance is worked out from
 * the screen height in onCreate. A preference flag is set each time the animation starts.
 */
package com.dalsalor.yiyuan.dialog.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import tsch.stech.qtech.util.DimenUtils
import tsch.stech.qtech.util.PrefStore
import com.dalsalor.yiyuan.base.BaseDialog
import com.dalsalor.yiyuan.databinding.DialogCloudWelfareTimeBinding
import com.norteria.yiyuan.R

/**
 * 云游戏时长提示说明弹窗
 */
class CloudWelfareTimeTipsDialog(context: Context, private var tipsString: String) :
    BaseDialog<DialogCloudWelfareTimeBinding>(context, R.style.customDialog_1) {

    private val animationDuration = 800L
    /**
     * Stays 0 until onCreate computes it. The animator copies this value once, when it is first
     * built.
     */
    private var translationOffset = 0f
    /**
     * Built on the first hide and reused after that, so later taps do not create new animators.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * 隐藏时向下平移并缩小至消失，动画结束后关闭弹窗
     */
    private fun hideWithAnimation() {
        if (animatorSet == null) {
            animatorSet = AnimatorSet()
            val translationY =
                ObjectAnimator.ofFloat(binding.timeLayout, "translationY", 0f, translationOffset)
            val scaleX = ObjectAnimator.ofFloat(binding.timeLayout, "scaleX", 1f, 0f)
            val scaleY = ObjectAnimator.ofFloat(binding.timeLayout, "scaleY", 1f, 0f)
            animatorSet?.playTogether(translationY, scaleX, scaleY)
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    dismiss()
                }
            })
            animatorSet?.duration = animationDuration
        }
        // A second tap while the animation runs returns here, so it neither restarts the animation
        // nor writes the preference again.
        if (animatorSet?.isRunning == true) return
        animatorSet?.start()
        //标记已经显示过
        PrefStore.putBoolean("cloud_free_time_tips", true)
    }

    override fun dismiss() {
        // The animation-end callback calls this. Any exception from the base dismiss is printed
        // instead of thrown.
        runCatching {
           super.dismiss()
        }.onFailure {
           it.printStackTrace()
        }
    }

    private fun computeTranslationOffset(context: Context) {
        val screenHeight = DimenUtils.getScreenHeight(context)
        val sixtyDpPx = DimenUtils.dpToPx(context, 60)
        // For example, a 2000px screen with 60dp equal to 180px gives an offset of 1000 - 180 =
        // 820px.
        translationOffset = ((screenHeight / 2.0f) - sixtyDpPx)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adjustWindowSize()
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        binding.titleText.text = tipsString
        // This must run before the first hide, because the animator reads the offset only once,
        // when it is built.
        computeTranslationOffset(context)
        binding.iconImage.setOnClickListener {
            hideWithAnimation()
        }
        binding.closeImage.setOnClickListener {
            hideWithAnimation()
        }
    }

    override fun createBinding(): DialogCloudWelfareTimeBinding {
        return DialogCloudWelfareTimeBinding.inflate(layoutInflater)
    }

    private fun adjustWindowSize() {
        window?.apply {
            val lp = attributes
            // Both sizes are set to MATCH_PARENT so the dialog window fills the screen.
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = lp
        }
    }

}
