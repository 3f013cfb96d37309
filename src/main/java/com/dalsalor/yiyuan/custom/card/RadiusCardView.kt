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

    /** Rounds only the two left corners by [radius] px (the float docked at the right edge). */
    fun setLeftRadius(radius: Float) = roundSide(radius, left = true)

    /** Rounds only the two right corners by [radius] px (the float docked at the left edge). */
    fun setRightRadius(radius: Float) = roundSide(radius, left = false)

    private fun roundSide(radius: Float, left: Boolean) {
        this.radius = 0f
        val r = radius.toInt()
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The rounded rect reaches past the other side, so that side's corners stay square.
                if (left) outline.setRoundRect(0, 0, view.width + r, view.height, radius)
                else outline.setRoundRect(-r, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
        invalidateOutline()
    }
}
