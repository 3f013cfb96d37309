/*
 * A bar with a complete button that sits above the soft keyboard. Tapping the button calls the
 * callback's onConfirm and then hides the keyboard. updateBottomMargin picks a light or dark
 * background and sets the bottom margin from the keyboard height minus the offset the callback
 * reports. Child views are looked up once and cached by id.
 */
package com.syvonix.lib.applet.page.input

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import applet.sdk.base.common.env.Core
import applet.sdk.base.common.theme.getSystemThemeMode
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.utils.hideKeyboard

class TextAreaConfirmBar(
    context: Context,
    attrs: AttributeSet? = null
) :
    FrameLayout(context, attrs) {

    var callback: Callback? = null
    private var viewCache: HashMap<Int, View>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_text_area_confirm_bar, this)
        (getCachedView(R.id.tvComplete) as TextView).setOnClickListener {
            callback?.onConfirm()
            // The callback runs before the keyboard is hidden.
            hideKeyboard(context)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detaching, taps do nothing and updateBottomMargin uses an offset of 0.
        callback = null
    }

    fun updateBottomMargin(keyboardHeight: Int) {
        val uiConfig = Core.getCore().uiConfig
        val isDarkMode = TextUtils.equals(getSystemThemeMode(context), "dark")
        // The dark background needs a UI config, auto-adapt enabled and a system theme mode equal
        // to "dark"; otherwise the light one is used.
        if (uiConfig != null && uiConfig.isAutoAdaptDarkMode && isDarkMode) {
            (getCachedView(R.id.flRoot) as FrameLayout).setBackgroundResource(R.drawable.fin_applet_selector_text_area_confirm_bar_dark)
        } else {
            (getCachedView(R.id.flRoot) as FrameLayout).setBackgroundResource(R.drawable.fin_applet_selector_text_area_confirm_bar_light)
        }
        val bottomOffset = callback?.getBottomOffset() ?: 0
        // The cast needs FrameLayout params, so the bar must already be added to a FrameLayout.
        val params = layoutParams as LayoutParams
        // Example: keyboard 800 and offset 150 give a margin of 650; an offset larger than the
        // keyboard height gives a negative margin.
        params.bottomMargin = keyboardHeight - bottomOffset
        requestLayout()
    }

    fun reset() {}

    interface Callback {
        fun onConfirm()
        fun getBottomOffset(): Int
    }

    private fun getCachedView(id: Int): View? {
        val map = viewCache ?: HashMap<Int, View>().also {
            viewCache = it
        }
        // A missing view is not cached, so it is searched for again on each call.
        return map[id] ?: findViewById<View>(id)?.apply { map[id] = this }
    }

}
