/*
 * Shows twelve key buttons in a three-column grid, hidden until show binds it to an edit text.
 * Each click goes through press, which edits that text at its selection; hide unbinds the text and
 * hides the grid again.
 */
package com.syvonix.lib.applet.page.input

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.GridLayout

/**
 * The page's own keyboard for ID-card numbers: the digits, X and a delete key, typing into the
 * input it was shown for.
 */
@SuppressLint("ViewConstructor")
class IdKeyboardView(context: Context) : GridLayout(context) {

    private var target: TextEditorEditText? = null

    init {
        columnCount = 3
        visibility = View.GONE
        listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", "⌫").forEach { key ->
            addView(Button(context).apply {
                text = key
                gravity = Gravity.CENTER
                setOnClickListener { press(key) }
            })
        }
    }

    private fun press(key: String) {
        val editText = target ?: return
        val text = editText.text ?: return
        // A selection of -1 counts as 0.
        val start = editText.selectionStart.coerceAtLeast(0)
        val end = editText.selectionEnd.coerceAtLeast(0)
        // Delete removes the whole selection; with none it removes the character before the
        // cursor, and does nothing at position 0. min and max allow a backwards selection, so
        // start 5 and end 2 deletes 2 to 5.
        if (key == "⌫") {
            if (start != end) text.delete(minOf(start, end), maxOf(start, end))
            else if (start > 0) text.delete(start - 1, start)
        } else {
            // Replaces the selection, or inserts at the cursor when start equals end.
            text.replace(minOf(start, end), maxOf(start, end), key)
        }
    }

    fun show(editText: TextEditorEditText) {
        target = editText
        visibility = View.VISIBLE
    }

    fun hide() {
        target = null
        visibility = View.GONE
    }
}
