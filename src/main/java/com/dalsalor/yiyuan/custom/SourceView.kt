/*
 * Shows a row of star images from the inflated layout's starContainer and turns a rating into
 * full, half and gray stars. The constructor reads the styled attributes, applies the default
 * rating, hides stars beyond starCount, and resizes or spaces the stars only when those attributes
 * are nonzero. setSource and setSources both reset every star to gray before lighting some, each
 * on its own scale. On a clickable view a touch computes a rating from its x position and passes
 * it to setSource. Every method casts each child of starContainer to ImageView.
 */
package com.dalsalor.yiyuan.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.dalsalor.yiyuan.R.styleable
import com.dalsalor.yiyuan.databinding.ViewGameSourceBinding
import com.norteria.yiyuan.R
import java.math.BigDecimal
import tsch.stech.qtech.util.DimenUtils

class SourceView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 1,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private var defaultSource = 0F // 默认星星个数  默认0
    private var starCount = 0 // 星星总数  默认5
    private var starWidth = 0F //星星宽度
    private var starHeight = 0F // 星星高度
    private var startInterval = 0F // 星星间距
    private var clickable = false  //是否可点击
    /**
     * Holds the last value given to setSource before clamping, and is exposed as realSource.
     */
    private var source = 0F
    private val binding: ViewGameSourceBinding = ViewGameSourceBinding.inflate(LayoutInflater.from(context), this, true)

    val realSource get() = source

    init {
        val obtainAttributes =
            context.obtainStyledAttributes(attributeSet, styleable.SourceView)
        defaultSource = obtainAttributes.getFloat(
            styleable.SourceView_defaultSource,
            0f
        )
        starCount = obtainAttributes.getInt(styleable.SourceView_starCount, 5)
        starWidth = obtainAttributes.getDimension(styleable.SourceView_starWidth, 0f)
        starHeight = obtainAttributes.getDimension(styleable.SourceView_starHeight, 0f)
        startInterval = obtainAttributes.getDimension(styleable.SourceView_startInterval, 0f)
        clickable = obtainAttributes.getBoolean(styleable.SourceView_clickable, false)
        obtainAttributes.recycle()
        setSource(defaultSource) // 设置默认的评分
        setAllStart(starCount)
        // Size is applied only when both dimensions are given; if either is missing, the stars
        // keep the layout's own size.
        if (starWidth != 0f && starHeight != 0f) setStarSize(starWidth, starHeight)
        if (startInterval != 0f) setStartInterval(startInterval)
    }

    /**
     * 设置评分
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (clickable) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Only the initial press sets a rating, so dragging does not change it, and
                    // the event is still passed to the superclass.
                    updateSourceByX(event.x)
                }
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * 设置星星大小  星星宽度和星星高度
     * @param width Float
     * @param height Float
     */
    fun setStarSize(width: Float, height: Float) {
        for (i in 0 until binding.starContainer.childCount) {
            val layoutParams = (binding.starContainer.getChildAt(i) as ImageView).layoutParams
            layoutParams.width = width.toInt()
            layoutParams.height = height.toInt()
            (binding.starContainer.getChildAt(i) as ImageView).layoutParams = layoutParams
        }
        if (clickable) binding.starContainer.setPadding(0, 0, 10, 0)
    }

    /**
     * 隐藏多余的星星
     *
     * @param amount 设置的星星数
     */
    fun setAllStart(amount: Int) {
        for (i in 0 until binding.starContainer.childCount) {
            val imageView = binding.starContainer.getChildAt(i) as ImageView
            // Children from index amount onward are hidden; e.g. amount 3 hides
            // children 3 and 4. INVISIBLE keeps their space in the row.
            if (i >= amount) imageView.visibility = View.INVISIBLE
        }
    }

    fun setSource(source: Float) {
        this.source = source
        val clampedSource = source.let {
            when {
                it > 5f -> 5f
                it < 0f -> 0f
                else -> it
            }
        }
        // The clamped value is rounded half-up to one decimal, so 2.45 becomes 2.5.
        var value = BigDecimal(clampedSource.toDouble())
        value = value.setScale(1, BigDecimal.ROUND_HALF_UP)
        val realSource = value.toDouble()
        setAllGrayStars()
        // Star i is filled whenever i is below the rounded value, and it is switched to a half
        // star only when the value is exactly i + 0.5. Example: 3.5 fills stars 0 to 2 and halves
        // star 3, while 3.3 fills stars 0 to 3.
        for (i in 0 until binding.starContainer.childCount) {
            if (!(i < realSource)) break
            val imageView = binding.starContainer.getChildAt(i) as ImageView
            imageView.setImageResource(R.drawable.iv_fill_solid_star)
            if (realSource - i == 0.5) imageView.setImageResource(R.drawable.iv_half_star_icon)
        }
    }

    /**
     * 设置评分 根据评分的值共有10种类型，根据每异常情况不同类型星星亮起  这里现在是四舍五入
     *
     * @param source 评分
     */
    fun setSources(source: Float) {
        // Works in tenths, with 20 tenths per full star. Example: 7.3 gives s = 73, all = 3 and
        // sub = 13, so stars 0 to 2 are full and star 3 is also full because sub > 10; a sub of 5
        // to 10 would make it half.
        val s = (source * 10).toInt()
        val all = s / 20
        val sub: Int = s % 20
        setAllGrayStars()
        for (i in 0 until binding.starContainer.childCount) {
            val imageView = binding.starContainer.getChildAt(i) as ImageView
            when {
                // When all is 0, only the first star is set before returning; for example 1.0
                // gives sub 10 and a half first star.
                all == 0 -> {
                    when {
                        sub > 10 -> imageView.setImageResource(R.drawable.iv_fill_solid_star)
                        sub > 4 -> imageView.setImageResource(R.drawable.iv_half_star_icon)
                    }
                    return
                }
                // Past the last full star, the remainder decides the next star and the loop stops,
                // leaving the rest gray.
                all > i -> imageView.setImageResource(R.drawable.iv_fill_solid_star)
                else -> {
                    when {
                        sub > 10 -> imageView.setImageResource(R.drawable.iv_fill_solid_star)
                        sub > 4 -> imageView.setImageResource(R.drawable.iv_half_star_icon)
                    }
                    break
                }
            }
        }
    }

    /**
     * 设置间距 因为默认第一个星星没有间距
     *
     * @param startInterval 设置的间距
     */
    fun setStartInterval(startInterval: Float) {
        // Starts at index 1 so the first star has no left margin; it also reapplies the stored
        // star size when both dimensions were set.
        for (i in 1 until binding.starContainer.childCount) {
            val imageView = binding.starContainer.getChildAt(i) as ImageView
            val layoutParams = imageView.layoutParams as LinearLayout.LayoutParams
            if (starWidth != 0f && starHeight != 0f) {
                layoutParams.width = starWidth.toInt()
                layoutParams.height = starHeight.toInt()
            }
            layoutParams.leftMargin = startInterval.toInt()
            imageView.layoutParams = layoutParams
        }
    }

    /**
     * 根据x获取评分
     */
    fun updateSourceByX(x: Float) {
        val data: ArrayList<Int> = ArrayList()
        // Each star adds two thresholds, its left and right edges moved 5 dp inward, and each
        // threshold that x passes adds half a star. Example: x past both thresholds of stars 0 and
        // 1 and the left one of star 2 gives 2.5. Invisible stars still occupy space, so they
        // count too.
        for (i in 0 until binding.starContainer.childCount) {
            data.add(
                binding.starContainer.getChildAt(i).left + DimenUtils.dpToPx(5, context)
            )
            data.add(binding.starContainer.getChildAt(i).right - DimenUtils.dpToPx(5, context))
        }
        var s = 0.0f
        for (v in data) {
            if (x > v) s += 0.5f
        }
        source = s
        setSource(s)
    }

    /**
     * 将星星全部置灰 用于重置 设置星星背景
     */
    fun setAllGrayStars() {
        for (i in 0 until binding.starContainer.childCount) {
            val imageView = binding.starContainer.getChildAt(i) as ImageView
            imageView.setImageResource(R.drawable.iv_gray_star_icon)
        }
    }

}
