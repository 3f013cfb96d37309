package com.dalsalor.yiyuan.custom

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager of the classify and new-game-topic pages. Its callers use it as a plain ViewPager
 * (adapter, offscreen limit, current item), so it adds nothing to one.
 */
class VPViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewPager(context, attrs)
