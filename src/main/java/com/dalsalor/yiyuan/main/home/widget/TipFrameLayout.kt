/*
 * A base class for full-screen guide overlays. On construction it attaches itself to the
 * activity's content root with a half-transparent black background. It also prepares a paint that
 * clears pixels, so subclasses can cut see-through holes in onDraw. It consumes every touch, which
 * blocks the UI beneath until removeFromContentRoot or dismiss detaches it. onCallBack is left for
 * subclasses to invoke.
 */
package com.dalsalor.yiyuan.main.home.widget

import android.app.Activity
import android.graphics.BlendMode
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Build
import android.view.MotionEvent
import android.widget.FrameLayout

import com.dalsalor.yiyuan.utils.extension.ResExpFun
import com.norteria.yiyuan.R

/**
 * 提示引导层控件
 *
 */
abstract class TipFrameLayout (activity: Activity): FrameLayout(activity) {


    var onCallBack: ((Boolean) -> Unit)? = null

    fun setCallBack(callBck:((Boolean) -> Unit)) {
        onCallBack = callBck
    }

    val paint = Paint()
    var contentRoot: FrameLayout? = null

    init {

        // Without a content root nothing is styled or attached, and contentRoot stays null for
        // subclasses to check.
        contentRoot = activity.findViewById(android.R.id.content)

        contentRoot?.let { root ->
            setBackgroundColor(Color.parseColor("#80000000"))

            paint.color = ResExpFun.getColor(R.color.transparent)
            paint.isAntiAlias = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                paint.blendMode = BlendMode.CLEAR
            } else {
                paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            }

            root.addView(this)
            // A software layer gives the overlay its own bitmap, so the clear paint erases only
            // the dim background.
            setLayerType(LAYER_TYPE_SOFTWARE,null)
            // FrameLayout skips onDraw by default; this turns drawing back on for the subclasses'
            // holes.
            setWillNotDraw(false)
        }
    }

    fun removeFromContentRoot() {
        contentRoot?.removeView(this)
    }

    /** Closes the guide: the overlay leaves the content root. */
    fun dismiss() = removeFromContentRoot()

    /**
     * Touches inside the hole are consumed as well.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
