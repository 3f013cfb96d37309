/*
 * Variant of the custom tab bar that scales selected tab text by 1.3 over 200 ms. After each
 * selection change it recomputes the text view's horizontal padding from the tab width and the
 * text width. The text size is read from styled attributes in the constructor and applied, with
 * the current colors, to each custom view created in addTab. The selection listener registered in
 * init calls animateTab and then an optional TabSelectListener. Besides the AT_MOST height
 * fitting, setTabColors can color one chosen tab differently from all the others.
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
import com.dalsalor.yiyuan.databinding.LayoutNewCustomTabBinding
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import lib.common.core.tab.getTabTextWidth
import lib.common.core.tab.setTabTextColor

class NewCustomTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    private val selectedScale = 1.3f
    /**
     * Holds -1 when no size is defined; addTab applies only positive sizes.
     */
    private val textSize: Int

    init {
        // TabLayout字体大小为Design_Tab的style，需要手动获取
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TabLayout)
        // Uses the default design tab style when the attribute at this index is absent.
        val tabTextAppearance = ta.getResourceId(
            22,
            com.game.sdk.R.style.TextAppearance_Design_Tab
        )
        val textAppearance =
            context.obtainStyledAttributes(tabTextAppearance, androidx.appcompat.R.styleable.TextAppearance)
        // Recycled in finally so that both arrays are released even when reading fails.
        try {
            textSize = textAppearance.getDimensionPixelSize(0, -1)
        } finally {
            textAppearance.recycle()
            ta.recycle()
        }

        // Reselecting the current tab does nothing, so neither the animation nor the listener
        // runs.
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab) {
                val tv = tab.view.findViewById<TextView>(android.R.id.text1)
                animateTab(tab, tv, true, selectedScale)
                tabSelectListener?.onSelected(tab)
            }

            override fun onTabUnselected(tab: Tab) {
                val tv = tab.view.findViewById<TextView>(android.R.id.text1)
                animateTab(tab, tv, false, selectedScale)
            }

            override fun onTabReselected(tab: Tab?) {
            }

        })
    }

    companion object {
        /**
         * Same center scale as CustomTabLayout.animateTab, but shorter, followed by a posted
         * padding update. Deselection runs from selectedScale back to 1.0, and fillAfter holds the
         * end scale.
         */
        fun animateTab(tab: Tab, tv: TextView, isSelected: Boolean, selectedScale: Float) {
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
            // Clearing first means the next assignment always differs from the current typeface,
            // so the TextView refreshes even when the style is unchanged.
            tv.typeface = null
            tv.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
            tv.paint.isFakeBoldText = isSelected
            animationSet.fillAfter = true
            scaleAnimation.fillAfter = true
            scaleAnimation.duration = 200
            // Cancels any running scale so that a quick change of selection restarts from the new
            // start value.
            tv.clearAnimation()
            tv.startAnimation(animationSet)

            //设置Padding
            val parent = tab.parent
            // Padding of the tab's parent, which defaults to 0 when the tab has no parent.
            val pStart = parent?.paddingStart ?: 0
            val pEnd = parent?.paddingEnd ?: 0
            // Posted so that it runs after the current pass, when the tab view's measured width is
            // available.
            tab.view.post {
                // The extra padding on each side is half the free width times the growth factor.
                // For a 200 px tab, 80 px of text and a scale of 1.3: (200 - 80) * 0.3 / 2 = 18,
                // so ps = pStart + 18, truncated to an int.
                val ps = pStart + ((tab.view.measuredWidth - getTabTextWidth(tab)) * (selectedScale - 1) / 2).toInt()
                val pe = pEnd + ((tab.view.measuredWidth - getTabTextWidth(tab)) * (selectedScale - 1) / 2).toInt()
                if (isSelected) {
                    tv.setPadding(ps, tab.view.paddingTop, pe, tab.view.paddingBottom)
                } else {
                    // Unselected tabs return to the parent's paddings; top and bottom always copy
                    // the tab view's own padding.
                    tv.setPadding(pStart, tab.view.paddingTop, pEnd, tab.view.paddingBottom)
                }
            }
        }
    }

    override fun addTab(tab: Tab, position: Int, setSelected: Boolean) {
        val binding = LayoutNewCustomTabBinding.inflate(
            LayoutInflater.from(context),
            tab.parent, false
        )
        // Colors are copied once here; later changes reach existing tabs through setTabTextColors
        // or setTabColors.
        binding.textView.setTextColor(tabTextColors)
        if (textSize > 0) {
            binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        }
        // The binding is kept in the root view's tag, so it can be read back from the tab's
        // customView.
        tab.customView = binding.root.also {
            it.tag = binding
        }
        // super.addTab may select the tab and fire the listener, so the custom view is set before
        // this call.
        super.addTab(tab, position, setSelected)
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only AT_MOST heights are changed; other modes get the normal measurement.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val textView = getChildAt(0)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        // The first child is measured with unbounded width and at most the available height, and
        // the bar is then sized to exactly that height, e.g. 150 px available and 96 px needed
        // gives a 96 px bar.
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
     * Holds a single listener; a later setTabSelectedListener call replaces it.
     */
    private var tabSelectListener: TabSelectListener? = null

    fun setTabSelectedListener(listener: TabSelectListener) {
        tabSelectListener = listener
    }

    /**
     * Gives the tab at selectedIndex one color and every other tab another. Nothing changes when
     * either color is null, and an index outside 0 until tabCount leaves every tab with the normal
     * color. For example, with three tabs and selectedIndex 1, tab 1 gets the selected color and
     * tabs 0 and 2 get the normal one.
     */
    fun setTabColors(
        selectedIndex: Int,
        selectedTabTextColor: ColorStateList?,
        normalTabTextColor: ColorStateList?
    ) {
        if (selectedTabTextColor == null) return
        if (null == normalTabTextColor) return
        for (index in 0 until tabCount) {
            if (selectedIndex == index) {
                getTabAt(index)?.let { tab ->
                    setTabTextColor(tab, selectedTabTextColor)
                }
            } else {
                getTabAt(index)?.let { tab ->
                    setTabTextColor(tab, normalTabTextColor)
                }
            }
        }
    }

    override fun setTabTextColors(textColor: ColorStateList?) {
        super.setTabTextColors(textColor)
        // A null value still reaches the superclass but leaves the existing custom views
        // unchanged.
        if (textColor == null) return
        for (index in 0 until tabCount) {
            getTabAt(index)?.let { tab ->
                setTabTextColor(tab, textColor)
            }
        }
    }
}
