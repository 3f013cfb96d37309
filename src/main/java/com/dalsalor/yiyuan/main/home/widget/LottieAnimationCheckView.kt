/*
 * A Lottie view that acts as a Checkable. Checking it plays the animation forward. Unchecking it
 * either plays the animation backward or jumps to the first frame, and the non-animated path sets
 * progress straight to the end or the start. If the state changes before the composition loads,
 * only the flag is stored. The load listener later reapplies it with ignoreChange set, so the
 * equality checks do not skip it. setAnimationSource and the failure listener fall back in the
 * same order: fallback URL first, then the bundled drawable. The enabled state is kept equal to
 * the checked state.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.norteria.yiyuan.R

/**
 * 可选中的Lottie动画view
 *
 */
class LottieAnimationCheckView : LottieAnimationView, Checkable {

    private var checked: Boolean = false
    /**
     * Forces applyChecked and setChecked past their "unchanged" checks. It is set only while the
     * load listener reapplies the state.
     */
    private var ignoreChange = false
    /**
     * Records the mode of the last change so the deferred reapply uses it. setChecked stores the
     * checked value here.
     */
    private var animateChange = false
    /**
     * The fallback image URL, read by the failure listener and by loadFallbackImage.
     */
    private var imageUrl:String? = null

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        addLottieOnCompositionLoadedListener {   // 初始化组件时，动画加载完成后，应判断是否是选中状态，如果是，展示最终也的状态，如结束帧
            if (checked) {
                ignoreChange = true
                // With animateChange true this goes through setChecked and plays to the end.
                // Otherwise progress jumps to 1.
                applyChecked(true, animateChange)
                ignoreChange = false
            }
        }
        setFailureListener {// 如果加载动画失败，则使用imageUrl
            if (imageUrl.isNullOrEmpty()) {
                setImageResource(R.drawable.me_icon3)
            } else {
                loadFallbackImage()
            }
        }
    }

    /**
     * 展示选中效果
     * @param animate:选中后是否展示动画效果
     */
    fun applyChecked(checked: Boolean, animate: Boolean) {
        animateChange = animate
        if (animate) {
            setChecked(checked)
        } else {
            // An unchanged state is skipped unless a reapply is being forced.
            if (this.checked != checked || ignoreChange) {
                this.checked = checked
                isEnabled = checked
                // Only the flag is stored here; the composition-loaded listener applies the
                // progress later.
                if (composition == null) {
                    // composition not loaded yet
                    return
                }
                if (isAnimating) {
                    cancelAnimation()
                }
                // Checked shows the last frame (progress 1), unchecked shows the first (progress
                // 0).
                progress = if (checked) 1f else 0f
            }
        }
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Any exception from the animation calls is swallowed, and fields already assigned keep
        // their new values.
        try {
            animateChange = checked
            // The outer check also repairs a drifted isEnabled. For example, with checked true and
            // isEnabled false, setChecked(true) only sets isEnabled. The inner check replays the
            // animation only on a real change or a forced reapply.
            if (this.checked != checked || isEnabled != checked || ignoreChange) {
                isEnabled = checked
                if (this.checked != checked || ignoreChange) {
                    this.checked = checked
                    if (composition == null) {
                        // composition not loaded yet
                        return
                    }
                    if (isAnimating) {
                        cancelAnimation()
                    }
                    if (checked) {
                        // A previous reverse-on-uncheck can leave speed negative, so it is flipped
                        // back before playing forward.
                        if (speed < 0) {
                            reverseAnimationSpeed()
                        }
                        playAnimation()
                    } else {// 取消选中：需要反向时倒放动画，否则回到第一帧
                        if (speed > 0 && reverseOnUncheck) {
                            reverseAnimationSpeed()
                            playAnimation()
                        } else {
                            progress = 0f
                        }
                    }
                }
            }
        } catch (_:Exception) {
        }
    }

    /**
     * When false, unchecking jumps to progress 0 instead of playing backward.
     */
    private var reverseOnUncheck = false
    fun setReverse(reverse:Boolean) {
        reverseOnUncheck = reverse
    }

    fun loadFallbackImage() {
        // If the URL fails to load, Glide shows the bundled drawable instead.
        Glide.with(this).load(imageUrl).error(R.drawable.me_icon3).into(this)
    }

    override fun toggle() {
        // This goes through setChecked, so toggling is always animated.
        isChecked = !this.checked
    }

    private val logTag = LottieAnimationCheckView::class.java.simpleName

    /**
     * 设置动画源
     * @param animationUrl:动画地址
     * @param fallbackUrl:失败了使用的地址
     */
    fun setAnimationSource(animationUrl:String?, fallbackUrl: String?) {
        // The URL is stored before loading so that a later load failure can still use it.
        imageUrl = fallbackUrl
        if (!animationUrl.isNullOrEmpty()) { // 优先使用下载动画的地址
            setAnimationFromUrl(animationUrl)
        } else if (!fallbackUrl.isNullOrEmpty()) { // 下载动画地址为空的话取失败image
            loadFallbackImage()
        } else {
            setImageResource(R.drawable.me_icon3)
        }
    }
}
