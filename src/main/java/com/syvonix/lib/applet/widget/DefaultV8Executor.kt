/*
 * An AlertDialog whose buttons take string resources and whose message view is capped at a set
 * number of lines.
 */
package com.syvonix.lib.applet.widget

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * The runtime's confirm dialog: a title, a message of at most [setMessageMaxLines] lines and up
 * to two buttons.
 */
class DefaultV8Executor(context: Context) : AlertDialog(context) {

    /**
     * There is no limit until setMessageMaxLines is called.
     */
    private var messageMaxLines = Int.MAX_VALUE

    fun setMessageMaxLines(maxLines: Int) {
        messageMaxLines = maxLines
    }

    fun setPositiveButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?) {
        setButton(BUTTON_POSITIVE, context.getString(textRes), listener)
    }

    fun setNegativeButton(@StringRes textRes: Int, listener: DialogInterface.OnClickListener?) {
        setButton(BUTTON_NEGATIVE, context.getString(textRes), listener)
    }

    /**
     * The cap is set after super.onStart, once the message view exists. A change made while the
     * dialog is showing takes effect only at its next start.
     */
    override fun onStart() {
        super.onStart()
        findViewById<TextView>(android.R.id.message)?.maxLines = messageMaxLines
    }
}
