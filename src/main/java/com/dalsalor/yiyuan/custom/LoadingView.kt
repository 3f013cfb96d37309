package com.dalsalor.yiyuan.custom

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.dalsalor.yiyuan.custom.paging.state.PageLoadingState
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
        errorText.visibility = GONE // the spinner state, keeping the layout's own visibility (a gone view stays gone)
    }

    fun setCallback(retry: () -> Unit) {
        callback = retry
    }

    /** The retry a paged list runs when its error text is clicked (same slot as [setCallback]). */
    var retryAction: (() -> Unit)?
        get() = callback
        set(value) { callback = value }

    /** The paged-list state last shown through [setState]. */
    var currentState: PageLoadingState = PageLoadingState.GONE
        private set

    /** Shows the empty page, the error page with its retry, or hides the view (GONE). */
    fun setState(state: PageLoadingState) {
        currentState = state
        when (state) {
            PageLoadingState.EMPTY -> showEmpty(context.getString(R.string.views_loading_empty), null)
            PageLoadingState.ERROR -> showError()
            PageLoadingState.GONE -> hideLoading()
        }
    }

    /** The page's own content shows again: the view goes away. */
    fun showContent() = hideLoading()

    fun showLoading() {
        visibility = VISIBLE
        progress.visibility = VISIBLE
        errorText.visibility = GONE
    }

    fun showError() {
        visibility = VISIBLE
        progress.visibility = GONE
        errorText.visibility = VISIBLE
        // showEmpty may have replaced the retry text and turned its click off
        errorText.setText(R.string.bindings2_loading_error_retry)
        errorText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        errorText.isClickable = true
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
