/*
 * Shows a tip overlay that highlights a full-width band at a target view's screen row, with a
 * pointer placed above it. showAt reads the target's position directly once the target is laid
 * out. Otherwise it adds a one-shot layout listener that calls showAt again. The band stored in
 * touchRect is drawn by onDraw, and a press inside it works like the confirm button: it invokes
 * onCallBack with true and then dismisses.
 */
package com.dalsalor.yiyuan.main.chat.model.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.databinding.LayoutChatQuestionNextTipBinding
import com.dalsalor.yiyuan.main.home.widget.TipFrameLayout
import com.dalsalor.yiyuan.utils.DpUtils
import com.dalsalor.yiyuan.utils.extension.DimensionConverter

/**
 * The context must be an Activity, because the cast throws for any other context.
 */
class ChatRequestAtTipView(context: Context):TipFrameLayout(context as Activity){
    /**
     * This is the gap, in pixels, between the pointer's bottom edge and the target's top edge.
     */
    private var offsetPx:Int  = DimensionConverter.toPx(24)
    private var touchRect:RectF? = null
    // 属性委托，延迟初始化
    private val tipBinding: LayoutChatQuestionNextTipBinding by lazy {
        // Inflating on first access also attaches the layout to this view.
        LayoutChatQuestionNextTipBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindClickListener() {
        tipBinding.layout.setOnClickListener { dismiss() }
    }

    fun showAt(targetView: View) :ChatRequestAtTipView  {
        // With no contentRoot, nothing is bound, measured or listened for.
        if (contentRoot == null) return this
        bindClickListener()
        if (targetView.isLaidOut && !targetView.isLayoutRequested) {
            // 当前线程可直接取位置
            val loc = IntArray(2).also(targetView::getLocationOnScreen)
            val y = loc[1].toFloat()
            val h = targetView.height.toFloat()
            // The band spans the full screen width and the target's vertical extent, so a target
            // at y=800 with height 120 gives the rect (0, 800, screenWidth, 920).
            touchRect = RectF(0f,y, DpUtils.getScreenWidth(BTApp.getContext()).toFloat(),y+h)
            (tipBinding.ivPoint.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                val screenHeight = DpUtils.getScreenHeight(BTApp.getContext())
                // The pointer's bottom margin is measured up from the screen bottom. With
                // screenHeight 2000, y 800 and offsetPx 72, the margin is 2000-(800-72)=1272,
                // which places the pointer's bottom edge offsetPx above the target's top edge.
                it.bottomMargin =screenHeight-( y-offsetPx).toInt()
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
    class LayoutChangeListener(private val target: View, private val tip: ChatRequestAtTipView) : OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int,
                                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first, so it runs once per registration. If the target
            // is still not ready, showAt adds a new listener.
            target.removeOnLayoutChangeListener(this)
            tip.showAt(target)
        }
    }
    class ClickCallbackListener(val tip: ChatRequestAtTipView): OnClickListener{
        override fun onClick(v: View?) {
            tip.onCallBack?.invoke(true)
            tip.dismiss()
        }

    }
    override fun onDraw(canvas: Canvas) {
        touchRect?.let {
            // Corner radii of 0 make this a plain rectangle drawn with the paint from
            // TipFrameLayout.
            canvas.drawRoundRect(it, 0f,0f, paint)
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return run {
            // Only ACTION_DOWN is checked, and only after a band has been set by showAt.
            if (event?.action == MotionEvent.ACTION_DOWN && touchRect!=null) {
                val x = event.x
                val y = event.y
                if (touchRect?.contains(x, y)==true) {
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
