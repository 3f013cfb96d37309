/*
 * Draws a vertical column of letters in the middle of the view and reports which one is under the
 * finger. onDraw fixes the column height at 378 dp, centres it with topOffset and draws each
 * letter in its own slot, painting lastIndex white. dispatchTouchEvent maps the touch's y through
 * that same height and offset to a letter index. The listener and an optional TextView learn of
 * each new letter, and the highlight and popup are cleared when the gesture ends.
 */
package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norteria.yiyuan.R
import tsch.stech.qtech.util.DimenUtils

/**
 * 侧边字母导航栏
 */
class SideBar : View {
    private lateinit var context: Context
    internal var listener: OnTouchingLetterChangedListener? = null
    /**
     * Index of the letter being touched, or -1 when no touch is active.
     */
    private var lastIndex = -1
    private val paint = Paint()
    /**
     * 取得触摸点的Y坐标做一除，就得到了选中了哪一个字母
     */
    private var sideBarHeight: Int = 0

    /**
     * 记载顶点坐标，在dispatchTouchEvent中计算onTouch点相对于顶点的距离
     */
    private var topOffset = 0

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        this.listener = listener
    }

    private var textDialog: TextView? = null

    fun setTextView(mTextDialog: TextView?) {
        textDialog = mTextDialog
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
    }

    constructor(context: Context) : super(context) {
        this.context = context
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val c = event.y - topOffset
        //点击y坐标所占总高度的比例*字符数组的长度就等于点击字符的位置
        val index = (c / sideBarHeight * letters.size).toInt()
        when (action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                setBackgroundDrawable(ColorDrawable(0x00000000))
                lastIndex = -1
                invalidate()
                textDialog?.apply {
                    visibility = View.INVISIBLE
                }
            }
            else -> {
                setBackgroundResource(R.drawable.rp_sidebar_background)
                // Comparing with lastIndex fires the listener once per letter rather than on every
                // move event; indices past the last letter are ignored.
                if (lastIndex != index && index >= 0) {
                    if (index < letters.size) {
                        listener?.onTouchingLetterChanged(letters[index])
                        //记录当前字母索引点，确保移动时不重复更新
                        textDialog?.apply {
                            text = letters[index]
                            visibility = View.VISIBLE
                        }
                        lastIndex = index
                        invalidate()
                    }
                }
            }
        }
        // Returning true claims every event of the gesture, so this view keeps getting moves until
        // up or cancel.
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width
        sideBarHeight = DimenUtils.dpToPx(context, 378)
        topOffset = (height - sideBarHeight) / 2
        // Each letter gets an equal slot of sideBarHeight / 27 px by integer division, and its
        // baseline sits on the slot's bottom edge, shifted by topOffset.
        val single = sideBarHeight / letters.size
        for (i in letters.indices) {
            paint.color = ContextCompat.getColor(context, R.color.color_FF666666)
            paint.typeface = Typeface.DEFAULT_BOLD// 加粗
            paint.isAntiAlias = true// 抗锯齿
            paint.textSize = textSize
            if (i == lastIndex) {
                paint.color = Color.parseColor("#FFFFFF")
            }
            //计算字符X,Y坐标,并且X坐标使字符居中
            val xPos = (width / 2 - paint.measureText(letters[i]) / 2)
            //计算字符Y坐标
            val yPos = (single * i + single + topOffset).toFloat()
            canvas.drawText(letters[i], xPos, yPos, paint)
            // Because the paint is reset after each letter, every property is set again at the top
            // of the loop.
            paint.reset()
        }
    }

    companion object {//26个字母
        var letters = arrayOf(
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z",
            "#"
        )
    }

    /**
     * 触摸SideBar中字符监听
     */
    interface OnTouchingLetterChangedListener {
        /**
         * 当前触摸字母
         */
        fun onTouchingLetterChanged(s: String?)
    }

    /**
     * Uses View.getContext() because property initializers run before the constructor bodies
     * assign the lateinit context field; 8 dp is converted to pixels for the current display.
     */
    private val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        8f,
        getContext().resources.displayMetrics
    )
}
