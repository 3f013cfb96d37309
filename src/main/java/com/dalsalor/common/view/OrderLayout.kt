package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet

/** The left-to-right tag flow layout: OrderDirectionLayout with its default direction. */
class OrderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : OrderDirectionLayout(context, attrs, defStyle)
