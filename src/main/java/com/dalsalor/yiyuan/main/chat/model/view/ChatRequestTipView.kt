/*
 * Shows a tip overlay that circles a target view: a white disc centred on the target, a question
 * icon on a white square inside it, and a pointer lined up horizontally with the target's centre.
 * showAt computes the circle's bounds from the target's screen position when the target is laid
 * out, or defers through a one-shot layout listener that calls showAt again. onDraw paints from
 * ovalRect, and a press inside ovalRect, like the confirm button, invokes onCallBack with true and
 * dismisses.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutChatQuestionTipBinding
import com.dalsalor.yiyuan.main.home.widget.TipFrameLayout
import com.dalsalor.yiyuan.utils.DpUtils
import com.dalsalor.yiyuan.utils.extension.DimensionConverter
import com.norteria.yiyuan.R

/**
 * The context must be an Activity, because the cast throws for any other context.
 */
class ChatRequestTipView(context: Context):TipFrameLayout(context as Activity){
    private var questionIcon: Drawable? =  ContextCompat.getDrawable(context, R.drawable.ic_chat_question)
    /**
     * The inner radius bounds the icon, and the outer radius bounds the drawn disc and the touch
     * area.
     */
    private var innerRadius: Float = DimensionConverter.toPx(18).toFloat()
    private val outerRadius :Float = DimensionConverter.toPx(26).toFloat()
    private var ovalRect:RectF? = null
    // 属性委托，延迟初始化
    private val tipBinding: LayoutChatQuestionTipBinding by lazy {
        LayoutChatQuestionTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindClickListener() {
        tipBinding.layout.setOnClickListener { dismiss() }
    }

    // 给图标铺上白色底色
    fun whiteBackground(drawable: Drawable): Drawable {
        // The bitmap takes the drawable's intrinsic size, so a drawable whose intrinsic width or
        // height is not positive makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return BitmapDrawable(bitmap)
    }

    fun showAt(targetView: View) :ChatRequestTipView  {
        // With no contentRoot, nothing is bound, measured or listened for.
        if (contentRoot == null) return this
        bindClickListener()
        if (targetView.isLaidOut && !targetView.isLayoutRequested) {
            // 当前线程可直接取位置
            val loc = IntArray(2).also(targetView::getLocationOnScreen)
            val x = loc[0].toFloat()
            val y = loc[1].toFloat()
            val w = targetView.width.toFloat()
            val h = targetView.height.toFloat()
            val cx = x + w / 2f
            val cy = y + h / 2f
            // The square around the target's centre has half-side outerRadius. A target at
            // (900,100) with size 120x120 and outerRadius 78 gives centre (960,160) and the rect
            // (882, 82, 1038, 238).
            ovalRect = RectF(
                cx - outerRadius,
                cy - outerRadius,
                cx + outerRadius,
                cy + outerRadius
            )
            (tipBinding.ivPoint.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The end margin is the screen width minus the centre x. With width 1080 and cx
                // 960 it is 120, which puts the pointer's end edge at the target's centre column.
                it.marginEnd = DpUtils.getScreenWidth(BTApp.getContext())-cx.toInt()
                tipBinding.ivPoint.layoutParams = it
            }
            tipBinding.ivConfirm.setOnClickListener(ClickCallbackListener(this))
            // 主动请求一次布局
            requestLayout()
        } else {
            // 可能仍在布局流程中，挂监听
            targetView.addOnLayoutChangeListener(LayoutChangeListener(targetView, this))
        }
        return this
    }
    /** Waits for the target's next layout, then shows the tip at it. */
    class LayoutChangeListener(private val target: View, private val tip: ChatRequestTipView) : OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first, so it runs once per registration. If the target
            // is still not ready, showAt adds a new listener.
            target.removeOnLayoutChangeListener(this)
            tip.showAt(target)
        }
    }
    class ClickCallbackListener(val tip:ChatRequestTipView):OnClickListener{
        override fun onClick(v: View?) {
            tip.onCallBack?.invoke(true)
            tip.dismiss()
        }

    }
    override fun onDraw(canvas: Canvas) {
        ovalRect?.let { rect ->

            paint.apply {
                // The shared paint from TipFrameLayout is changed to a white fill, and that change
                // stays on the paint after this draw.
                style = Paint.Style.FILL
                color = Color.WHITE
                canvas.drawOval(rect, this)    // 外圈圆点
                color = Color.WHITE
                canvas.drawCircle(
                    rect.centerX(),
                    rect.centerY(),
                    innerRadius,
                    this
                )
            }
            // A null icon ends onDraw after the circles are drawn. Otherwise every draw wraps the
            // current icon in a new white-backed bitmap, stores it back into questionIcon, and
            // draws it within the inner circle's bounds.
            questionIcon = whiteBackground(questionIcon?:return).also {
                it.setBounds(
                    (rect.centerX() - innerRadius).toInt(),
                    (rect.centerY() - innerRadius).toInt(),
                    (rect.centerX() + innerRadius).toInt(),
                    (rect.centerY() + innerRadius).toInt()
                )
            }.also{it.draw(canvas)}
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return run {
            // Only ACTION_DOWN is checked, and only after showAt has set ovalRect. The hit test
            // uses the square bounds of the circle.
            if (event?.action == MotionEvent.ACTION_DOWN && ovalRect!=null) {
                val x = event.x
                val y = event.y
                if (ovalRect?.contains(x, y)==true) {
                    // 点击事件
                  onCallBack?.invoke(true)
                    dismiss()
                }
            }
            // The event still reaches super, and super's result is returned even after a dismiss.
            super.onTouchEvent(event)
        }
    }
}
