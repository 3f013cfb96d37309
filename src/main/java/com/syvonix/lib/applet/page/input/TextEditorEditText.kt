/*
 * An EditText subclass that holds the settings and a small show-state machine for one page input
 * or text area, and asks a Callback whether an embedded field wants the keyboard. setCallback or
 * attachDrawListener stores the callback and posts a DrawListener onto the view tree observer,
 * which queries isCallbackAccepted on each draw. Detaching from the window removes both the
 * listener and the callback. For embedded fields, the selection handles and cursor are hidden on
 * focus loss by setting their alpha, and drawEmbedded paints the view onto another canvas.
 */
package com.syvonix.lib.applet.page.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.text.InputFilter
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import com.syvonix.lib.applet.modules.log.FLog
import kotlin.math.abs

class TextEditorEditText(context: Context, attrs: AttributeSet? = null) : CallbackEditText(context, attrs) {
    /**
     * Computed on first use, because reading the scaled slop needs the view's context.
     */
    private val touchSlopLazy = lazy {
        val viewConfiguration = ViewConfiguration.get(getContext())
        viewConfiguration.scaledTouchSlop
    }
    private val touchSlop by touchSlopLazy

    var confirmHold = false
    var lastDownEvent: MotionEvent? = null
    var confirmType: String? = null
    var embedded = false
    var holdKeyboard = false
    var textEditorInputType: String? = null
    var customKeyboard = false
    var inputId: Long = -1
    lateinit var type: InputType
    var state = EditorState.IDLE
    var maxLength = -1
        set(value) {
            if (value > 0) {
                filters = arrayOf(InputFilter.LengthFilter(value))
            }
            field = value
        }

    private var drawListener: DrawListener? = null

    /**
     * Fills the two values that isReady checks. The primary constructor leaves inputId at -1 and
     * type uninitialized.
     */
    constructor(context: Context, inputId: Long, type: InputType) : this(context) {
        this.inputId = inputId
        this.type = type
    }

    enum class InputType {
        INPUT, TEXTAREA
    }

    enum class EditorState {
        IDLE, PRE_SHOW, SHOW, COMPLETE
    }

    // Asks the callback on every draw; stops once it has accepted and the view has lost focus.
    class DrawListener(val editText: TextEditorEditText) : ViewTreeObserver.OnDrawListener {
        var wasShowing = false
        override fun onDraw() {
            val hasFocus = editText.hasFocus()
            if (wasShowing && !hasFocus) return
            // Becomes true only after the callback accepts. If focus returns later, draws query
            // the callback again and can reset this to false.
            wasShowing = editText.isCallbackAccepted()
        }
    }

    private var callback: Callback? = null

    fun hideSelectionHandles() {
        if (!embedded) return
        // The handle and cursor drawable getters are only used from API 29, so on older versions
        // the handles stay visible.
        if (Build.VERSION.SDK_INT >= 29) {
            textSelectHandle?.alpha = 0
            textSelectHandleLeft?.alpha = 0
            textSelectHandleRight?.alpha = 0
            textCursorDrawable?.alpha = 0
        }
    }

    fun showSelectionHandles() {
        if (!embedded) return
        if (Build.VERSION.SDK_INT >= 29) {
            textSelectHandle?.alpha = 0xFF
            textSelectHandleLeft?.alpha = 0xFF
            textSelectHandleRight?.alpha = 0xFF
            textCursorDrawable?.alpha = 0xFF
        }
    }

    fun removeDrawListener() {
        callback = null
        drawListener?.let {
            viewTreeObserver?.removeOnDrawListener(it)
        }
        drawListener = null
    }

    fun attachDrawListener(callback: Callback) {
        // Clearing first means at most one listener from this view is ever registered.
        removeDrawListener()
        this.callback = callback
        val listener = DrawListener(this)
        drawListener = listener
        // Added on a later loop pass. If the listener was removed or replaced in the meantime,
        // nothing is added.
        post {
            // Identity check, because a later attach or a remove may have replaced the listener
            // before this runs.
            if (drawListener !== listener) return@post
            viewTreeObserver?.addOnDrawListener(listener)
        }
    }

    fun setCallback(callback: Callback?) {
        FLog.d("TextEditorEditText", "setCallback $callback")
        if (callback == null) {
            removeDrawListener()
        } else {
            attachDrawListener(callback)
        }
    }

    interface Callback {
        fun shouldShowKeyboard(): Boolean
    }

    /**
     * The callback is only asked for embedded fields. A null callback counts as not accepted.
     */
    fun isCallbackAccepted() = embedded && callback?.shouldShowKeyboard() ?: false

    /**
     * Both values must be set before the manager can pick the current editor.
     */
    fun isReady() = inputId != -1L && this::type.isInitialized

    fun setStateShow() {
        state = EditorState.SHOW
    }

    fun setStatePreShow() {
        state = EditorState.PRE_SHOW
    }

    fun setStateComplete() {
        state = EditorState.COMPLETE
    }

    fun isPreShow() = state == EditorState.PRE_SHOW
    fun isShow() = state == EditorState.SHOW

    fun drawEmbedded(canvas: Canvas) {
        if (embedded) {
            // Shifts by the negative scroll so the scrolled text lands at its visible position.
            // The translation is left on the caller's canvas.
            canvas.translate(-scrollX.toFloat(), -scrollY.toFloat())
            draw(canvas)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FLog.d("TextEditorEditText", "onDetachedFromWindow")
        removeDrawListener()
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        FLog.d("TextEditorEditText", "onFocusChanged $focused")
        if (focused) {
            showSelectionHandles()
        } else  {
            // A non-embedded field is removed from the layout when it loses focus. An embedded one
            // stays visible with its handles hidden.
            if (!embedded) {
                visibility = View.GONE
            }
            hideSelectionHandles()
            // The result is not used; the call only lets the callback's shouldShowKeyboard run.
            isCallbackAccepted()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The previous copy is recycled before being replaced. obtain makes a copy because
                // the framework reuses the event object.
                lastDownEvent?.recycle()
                lastDownEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_MOVE -> {
                // If no down event was recorded, moves go straight to the default handling.
                val startY = lastDownEvent?.y ?: return super.onTouchEvent(event)
                if (!hasFocus()) {
                    // A vertical drag past the slop on an unfocused field is not consumed. With a
                    // slop of 8 px, a down at y=100 and a move to y=110 give 10 > 8, so false is
                    // returned.
                    if (abs(event.y - startY) > touchSlop) {
                        return false
                    } else {
                        isCallbackAccepted()
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                if (hasFocus() && embedded) {
                    // A long click fires on release if the press lasted over 500 ms, for example a
                    // down at 1000 and an up at 1600.
                    if (event.eventTime - event.downTime > 500) {
                        performLongClick()
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }

}
