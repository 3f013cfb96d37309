/*
 * After BaseDialog sets the content view, sizes the window to full width and content height. The
 * window is placed by getWindowGravity. The slide animation is used only for bottom-placed dialogs
 * that ask for it.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.norteria.yiyuan.R

abstract class BaseFullScreenDialog<B : ViewBinding>(context: Context?, themeResId: Int = R.style.customDialog_1) : BaseDialog<B>(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyWindowLayout()
    }

    /**
     * Has an effect only when getWindowGravity() is Gravity.BOTTOM.
     */
    protected open fun hasWindowAnimation(): Boolean = false

    protected open fun getWindowGravity():Int {
        // By default keeps the gravity the theme gave the window, or CENTER when there is no
        // window.
        return window?.attributes?.gravity ?: Gravity.CENTER
    }

    /**
     * Call this after super.onCreate; applyWindowLayout resets the height to WRAP_CONTENT.
     */
    protected fun matchHeight(){
        window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
    }

    protected fun applyWindowLayout() {
        window?.attributes = window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }

        window?.setGravity(getWindowGravity())

        if (getWindowGravity() == Gravity.BOTTOM && hasWindowAnimation()) {
            window?.setWindowAnimations(R.style.dialog_anim)
        }
    }
}
