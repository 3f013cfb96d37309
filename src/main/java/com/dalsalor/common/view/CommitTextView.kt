/*
 * Watches each bound EditText and re-checks all of them after any edit, setting the view's enabled
 * state from that check.
 */
package com.dalsalor.common.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import androidx.appcompat.widget.AppCompatTextView

/**
 * A submit button that is enabled only while every input bound to it holds some text.
 */
class CommitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyle) {

    private val inputs = mutableListOf<EditText>()

    private val watcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(s: Editable?) = updateEnabled()
    }

    /**
     * Inputs accumulate across calls, and the check runs once here so the starting state matches
     * the current texts.
     */
    fun bindEditTexts(vararg editTexts: EditText) {
        editTexts.forEach {
            inputs.add(it)
            it.addTextChangedListener(watcher)
        }
        updateEnabled()
    }

    private fun updateEnabled() {
        // With no inputs bound, all on an empty list is true, so the view is enabled; text of only
        // spaces counts as empty.
        isEnabled = inputs.all { it.text.isNotBlank() }
    }
}
