package com.dalsalor.yiyuan.custom.card

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView

/** A card with rounded corners and no shadow, used as the root of sheet-style layouts. */
class RadiusCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    init {
        cardElevation = 0f
    }
}
