/*
 * Extends the Material TabLayout so each tab shows an inflated custom view whose text grows and
 * turns bold when selected, then shrinks back when unselected. The constructor reads a tab text
 * size once from styled attributes. addTab then applies that size and the current tab text colors
 * to each new custom view. A selection listener registered in init drives animateTab and then
 * forwards the selected tab to an optional TabSelectListener. onMeasure fits the bar to its first
 * child's height under AT_MOST sizing, and setTabTextColors pushes new colors into tabs already
 * added.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.widget.TextView
import androidx.core.view.OneShotPreDrawListener
import com.dalsalor.yiyuan.databinding.LayoutCustomTabBinding
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import tsch.stech.qtech.tab.setCustomTabTextColor

/**
 * 自定义TabLayout，重写部分逻辑
 */
class CustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    private val selectedScale = 1.22f
    /**
     * Pixel size taken from the text appearance, or -1 when the appearance defines none; addTab
     * applies it only when it is positive.
     */
    private val textSize: Int

    init {
        // TabLayout字体大小为Design_Tab的style，需要手动获取
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayout)
        // Falls back to the default design tab style when the attribute at this index is not set
        // in XML.
        val tabTextAppearance = ta.getResourceId(
            22,
            com.game.sdk.R.style.TextAppearance_Design_Tab
        )
        val textAppearance =
            context.obtainStyledAttributes(tabTextAppearance, androidx.appcompat.R.styleable.TextAppearance)
        // Both TypedArrays are recycled even if reading the size throws; a failure propagates out
        // of the constructor, so textSize is never left unassigned.
        try {
            textSize = textAppearance.getDimensionPixelSize(0, -1)
        } finally {
            textAppearance.recycle()
            ta.recycle()
        }

        // Registered before any tab is added, so it also fires when super.addTab selects a tab.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val tv = tab.view.findViewById<TextView>(android.R.id.text1)
                animateTab(tv, true, selectedScale)
                // The external listener runs after the animation has started; reselection is
                // ignored and never reaches it.
                tabSelectListener?.onSelected(tab)
            }

            override fun onTabUnselected(tab: Tab) {
                val tv = tab.view.findViewById<TextView>(android.R.id.text1)
                animateTab(tv, false, selectedScale)
            }

            override fun onTabReselected(tab: Tab?) {
            }

        })
    }

    companion object {
        /**
         * Scales about the view's center: selection grows from 1.0 to selectedScale, and
         * deselection runs the reverse, e.g. 1.22 back to 1.0 over 500 ms. fillAfter keeps the end
         * scale once the animation finishes, which is what leaves a selected tab enlarged. This is
         * a view animation, so the layout bounds stay unscaled. Bold is applied both through the
         * typeface and through fake bold on the paint.
         */
        fun animateTab(tv: TextView, isSelected: Boolean, selectedScale: Float) {
            val animationSet = AnimationSet(true)
            val scaleAnimation: ScaleAnimation = if (isSelected)
                ScaleAnimation(
                    1.0f,
                    selectedScale,
                    1.0f,
                    selectedScale,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            else
                ScaleAnimation(
                    selectedScale,
                    1.0f,
                    selectedScale,
                    1.0f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )
            animationSet.addAnimation(scaleAnimation)
            tv.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            tv.paint.isFakeBoldText = isSelected
            animationSet.fillAfter = true
            scaleAnimation.fillAfter = true
            scaleAnimation.duration = 500
            // Cancels any running scale so that a quick change of selection restarts from the new
            // start value.
            tv.clearAnimation()
            tv.startAnimation(animationSet)
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        val binding = LayoutCustomTabBinding.inflate(
            LayoutInflater.from(context),
            tab.parent, false
        )
        // PreDrawAction runs once, just before text1 is first drawn, and the listener then removes
        // itself.
        OneShotPreDrawListener.add(
            binding.text1, PreDrawAction(binding.text1, this)
        )
        // Colors are copied only at inflation; later changes reach existing tabs through
        // setTabTextColors.
        binding.text1.setTextColor(tabTextColors)
        if (textSize > 0) {
            binding.text1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // The binding is kept in the root view's tag, so it can be read back from the tab's
        // customView.
        tab.customView = binding.root.also {
            it.tag = binding
        }
        // super.addTab may select the tab and fire the listener, so the custom view has to be in
        // place before this call.
        super.addTab(tab, position, setSelected)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only AT_MOST heights are changed; exact or unspecified heights get the normal
        // measurement.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val textView = getChildAt(0)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The first child is measured with unbounded width and at most the available height, and
        // the bar then takes exactly that height. For example, 200 px available and a child
        // needing 120 px gives a 120 px bar.
        textView.measure(
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
        )
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(textView.measuredHeight, MeasureSpec.EXACTLY))
    }

    interface TabSelectListener {
        fun onSelected(tab: Tab)
    }

    /**
     * Holds a single listener; a later setTabSelectedListener call replaces the earlier one.
     */
    private var tabSelectListener: TabSelectListener? = null

    fun setTabSelectedListener(listener: TabSelectListener) {
        tabSelectListener = listener
    }

    override fun setTabTextColors(textColor: ColorStateList?) {
        super.setTabTextColors(textColor)
        // A null value still reaches the superclass but leaves the existing custom views
        // unchanged.
        if (textColor == null) return
        for (index in 0 until tabCount) {
            getTabAt(index)?.let { tab ->
                tab.setCustomTabTextColor(textColor)
            }
        }
    }
}
