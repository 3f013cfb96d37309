/*
 * Reports each caret or selection change to an optional callback, after the base class handles it;
 * with no callback set, nothing else happens.
 */
package com.dalsalor.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText(context: Context, attrs: AttributeSet?): AppCompatEditText(context, attrs) {

    var onSelectionChangedListener: EditTextSelectionChangedListener? = null

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionChangedListener?.invoke(selStart, selEnd)
    }
}

typealias EditTextSelectionChangedListener = (selStart: Int, selEnd: Int) -> Unit
