/*
 * Clips the image to a rounded rectangle through the view outline, which the provider rebuilds
 * from the current size and radius.
 */
package com.dalsalor.common.view

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/** An image clipped to rounded corners (8dp unless set with [setRadius]). */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * 8dp in pixels: on a density of 3.0 this is 24px.
     */
    private var radius = 8 * resources.displayMetrics.density

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, radius)
            }
        }
        clipToOutline = true
    }

    /** Corner radius in pixels. */
    fun setRadius(radiusPx: Float) {
        radius = radiusPx
        // Makes the provider run again so the new radius applies before the next size change.
        invalidateOutline()
    }
}
