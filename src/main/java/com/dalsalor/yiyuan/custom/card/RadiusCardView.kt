package com.dalsalor.yiyuan.custom.card

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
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

    /** Rounds only the two bottom corners by [radius] px: the card is clipped to that outline. */
    fun setBottomRadius(radius: Int) {
        this.radius = 0f
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rounded rect reaches radius above the top edge, so the top corners stay square.
                outline.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
            }
        }
        clipToOutline = true
        invalidateOutline()
    }
}
