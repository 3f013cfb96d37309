/*
 * An EditText whose keyboard connections notify registered callbacks of committed text. Each time
 * the keyboard asks for a connection, the view wraps the default one in a CallbackInputConnection
 * and copies every callback stored through addCallback into it. That connection runs the callbacks
 * before passing committed text on. It also turns a delete of exactly one character before the
 * cursor into DEL key presses. Detaching from the window empties only the current connection's
 * callbacks. release() also drops the stored set, so later connections start with none.
 */
package com.syvonix.lib.applet.page.input

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import android.widget.EditText
import applet.sdk.base.common.utils.ext.forEachItem

@SuppressLint("AppCompatCustomView")
open class CallbackEditText(context: Context, attrs: AttributeSet?) : EditText(context, attrs) {

    // Callbacks handed over to each input connection when it is created.
    private var pendingCallbacks: MutableSet<CallbackInputConnection.Callback>? = null
    /**
     * Only the newest connection is kept, so addCallback and release reach just that one and not
     * older ones.
     */
    private var inputConnection: CallbackInputConnection? = null

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        val ic = CallbackInputConnection(super.onCreateInputConnection(outAttrs), true)
        inputConnection = ic
        // After release() the stored set is null and the new connection starts with no callbacks.
        if (!pendingCallbacks.isNullOrEmpty()) {
            ic.addCallbacks(pendingCallbacks!!)
        }
        return ic
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The stored set survives here, so a connection created after re-attachment receives the
        // same callbacks again.
        inputConnection?.releaseCallbacks()
    }

    fun release() {
        inputConnection?.releaseCallbacks()
        pendingCallbacks?.clear()
        pendingCallbacks = null
    }

    /**
     * A callback added while a connection exists reaches that connection at once. It is also
     * queued for every later connection.
     */
    fun addCallback(callback: CallbackInputConnection.Callback) {
        inputConnection?.addCallback(callback)
        // The set is created lazily; adding the same callback twice keeps one entry.
        if (pendingCallbacks == null) {
            pendingCallbacks = mutableSetOf()
        }
        pendingCallbacks?.add(callback)
    }

    class CallbackInputConnection(target: InputConnection?, mutable: Boolean) :
        InputConnectionWrapper(target, mutable) {

        private var callbacks: MutableSet<Callback>? = null

        override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
            // Callbacks run before the text reaches the wrapped connection, so they are notified
            // even if the commit then fails.
            notifyCallbacks { it.onCommitText(text, newCursorPosition) }
            return super.commitText(text, newCursorPosition)
        }

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // A null from handleBackspace means the normal delete path handles the request.
            return handleBackspace(beforeLength, afterLength) ?: super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun deleteSurroundingTextInCodePoints(beforeLength: Int, afterLength: Int): Boolean {
            return handleBackspace(beforeLength, afterLength)
                ?: super.deleteSurroundingTextInCodePoints(beforeLength, afterLength)
        }

        // A single-character delete is sent as a DEL key press instead.
        private fun handleBackspace(beforeLength: Int, afterLength: Int): Boolean? {
            // Example: (1, 0) sends DEL down and up; (2, 0) or (1, 1) gives null. If the down
            // event returns false, the up event is not sent.
            return if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) &&
                    sendKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
            } else {
                null
            }
        }

        fun addCallback(callback: Callback) {
            if (callbacks == null) {
                // A linked set keeps notification order equal to the order added and ignores
                // duplicates.
                callbacks = linkedSetOf()
            }
            callbacks!!.add(callback)
        }

        fun addCallbacks(callbacks: Set<Callback>) {
            if (this.callbacks == null) {
                this.callbacks = linkedSetOf()
            }
            this.callbacks!!.addAll(callbacks)
        }

        fun releaseCallbacks() {
            callbacks?.clear()
            // Setting null lets the next addCallback start a fresh set.
            callbacks = null
        }

        private fun notifyCallbacks(block: (Callback) -> Unit) {
            callbacks?.forEachItem { block(it) }
        }

        interface Callback {
            fun onCommitText(text: CharSequence?, newCursorPosition: Int)
        }

    }

}
