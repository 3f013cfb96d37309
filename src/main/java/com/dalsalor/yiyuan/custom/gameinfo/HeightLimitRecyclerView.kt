package com.dalsalor.yiyuan.custom.gameinfo

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.common.callback.MaxHeightListener

/**
 * A list that is no taller than maxHeight (0 = no limit). The listener hears once each time a
 * measure hits the limit, so the host can offer to expand it.
 */
class HeightLimitRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight = 0
    private var maxListener: MaxHeightListener? = null

    fun setMaxHeight(height: Int) {
        maxHeight = height
        requestLayout()
    }

    fun setMaxListener(listener: MaxHeightListener?) {
        maxListener = listener
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        if (maxHeight > 0 && measuredHeight > maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
            maxListener?.onDone()
        }
    }
}
