package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.norteria.yiyuan.R

/**
 * Covers a page while its data loads: a spinner while loading, a retry text after an error.
 * A click on the error text shows the spinner again and calls the retry callback.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    /** The states a page's data can be in, as the view models report them. */
    enum class StatusType { LOADING, ERROR, EMPTY, HIDE }

    private val progress = ProgressBar(context)
    private val errorText = TextView(context)
    private var callback: (() -> Unit)? = null

    init {
        isClickable = true
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        errorText.setText(R.string.bindings2_loading_error_retry)
        errorText.gravity = Gravity.CENTER
        errorText.setOnClickListener {
            showLoading()
            callback?.invoke()
        }
        addView(errorText, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        showLoading()
    }

    fun setCallback(retry: () -> Unit) {
        callback = retry
    }

    fun showLoading() {
        visibility = VISIBLE
        progress.visibility = VISIBLE
        errorText.visibility = GONE
    }

    fun showError() {
        visibility = VISIBLE
        progress.visibility = GONE
        errorText.visibility = VISIBLE
    }

    fun hideLoading() {
        visibility = GONE
    }

    /** Shows [text] with [icon] above it in place of the spinner; a click does not retry. */
    fun showEmpty(text: CharSequence?, icon: Drawable?) {
        visibility = VISIBLE
        progress.visibility = GONE
        errorText.visibility = VISIBLE
        errorText.text = text
        errorText.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
        errorText.isClickable = false
    }
}
