/*
 * A vertical letter index: each letter gets an equal-height slot, and a touch maps the finger's y
 * to a letter for the listener. Touch handling records touching and touchY and ends every event
 * with invalidate. onDraw then redraws with the touch color, a tinted background and a marker at
 * the finger. Lifting or cancelling restores the normal look and calls onCancel.
 */
package com.dalsalor.yiyuan.custom.nim

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.norteria.yiyuan.R
import kotlin.math.max

/**
 * 字母索引侧边栏
 */
class LetterIndexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val letterListRes = R.array.letter_list
    private var letters: Array<String>? = null
    private var touchY = 0f
    private var touching = false

    private var normalColor = -0x777778
    private val touchColor = -0x1
    private val hitPoint: Drawable

    private var listener: OnLetterTouchListener? = null

    init {
        // Bounds start at the origin so that onDraw can place the marker just by translating the
        // canvas.
        hitPoint = ContextCompat.getDrawable(getContext(), R.drawable.nim_contact_letter_view_hit_point)!!
        hitPoint.setBounds(0, 0, hitPoint.intrinsicWidth, hitPoint.intrinsicHeight)

        paint.isAntiAlias = true
        paint.textAlign = Paint.Align.CENTER
        paint.color = normalColor

        letters = context.resources.getStringArray(letterListRes)
    }

    /**
     * The whole gesture is handled here without calling super, so onTouchEvent and click listeners
     * never run. Returning true keeps every later event of the gesture coming to this view.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touching = true
                this.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        com.game.sdk.R.color.color_33000000
                    )
                )
                paint.color = touchColor
                updateTouch(event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                updateTouch(event.y)
            }
            MotionEvent.ACTION_UP -> {
                cancelTouch()
            }
            MotionEvent.ACTION_CANCEL -> {
                cancelTouch()
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Example: a 540 px tall view with 27 letters gives 20 px slots and a text size of about
        // 16.7, and letter i is drawn with its baseline at 20i + 16.7.
        val height: Float = height.toFloat() / letters!!.size
        val viewWidth = width

        paint.textSize = height * 5 / 6
        // 文字基线
        val baseLine = height * 5 / 6

        for (i in letters!!.indices) {
            canvas.drawText(letters!![i],viewWidth / 2.toFloat(), i * height + baseLine, paint)
        }

        if (touching) {
            // Centers the marker horizontally in the view and vertically on touchY.
            val hitX = (viewWidth / 2).toFloat() - hitPoint.intrinsicWidth / 2
            val hitY = touchY - hitPoint.intrinsicHeight / 2f
            canvas.save()
            canvas.translate(hitX, hitY)
            hitPoint.draw(canvas)
            canvas.restore()
        }
    }

    fun setLetters(letters: Array<String>?) {
        this.letters = letters
    }

    fun setNormalColor(color: Int) {
        normalColor = color
        paint.color = color
    }

    fun setOnTouchingLetterChangedListener(listener: OnLetterTouchListener?) {
        this.listener = listener
    }

    fun cancelTouch() {
        touching = false
        this.setBackgroundColor(Color.TRANSPARENT)
        paint.color = normalColor
        refreshDrawableState()
        listener?.onCancel()
    }

    fun updateTouch(y: Float) {
        touchY = y
        if (touching && listener != null) {
            // Scales y to the letter list and clamps the result. With a 540 px view and 27
            // letters, y = 100 gives index 5, while a finger dragged above the top or below the
            // bottom picks the first or last letter.
            var pos = ((y / height) * letters!!.size).toInt()
            pos = max(pos, 0)
            pos = pos.coerceAtMost(letters!!.size - 1)
            val letter = letters!!.get(pos)
            listener!!.onLetterChanged(letter)
        }
    }

    interface OnLetterTouchListener {
        fun onLetterChanged(letter: String?)
        fun onCancel()
    }
}
