/*
 * Shows a full-screen popup built from PopVoucherDescBinding, holding a caller-supplied title,
 * body view and confirm action. initWithContext must come first: it stores the context the lazy
 * binding inflates with and creates the PopupWindow; until then showAtLocation and dismiss do
 * nothing. Setters return this so calls chain, and ButtonListener routes the binding's confirm and
 * close callbacks back to dismiss.
 */
package com.dalsalor.yiyuan.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.dalsalor.yiyuan.databinding.PopVoucherDescBinding
import com.growingio.android.sdk.autoburry.VdsAgent

open class BaseExplainDialog {
    private var popupWindow: PopupWindow? = null
    var context: Context? = null
        private set

    /**
     * Inflated on first use, so context must already be set; this one view then backs the
     * PopupWindow and every setter.
     */
    private val mBinding by lazy {
        PopVoucherDescBinding.inflate(LayoutInflater.from(context))
    }

    fun dismiss() {
        popupWindow?.dismiss()
    }

    fun initWithContext(context: Context): BaseExplainDialog {
        this.context = context
        // The window fills the screen in both directions.
        popupWindow = PopupWindow(mBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return this
    }

    fun isShowing(): Boolean {
        return popupWindow?.isShowing == true
    }

    fun setContentView(childView: View): BaseExplainDialog {
        mBinding.contentLayout.removeAllViews()
        mBinding.contentLayout.addView(childView)
        return this
    }

    fun setOnButtonClick(btnClick: () -> Unit): BaseExplainDialog {
        mBinding.setCallback(ButtonListener(btnClick, this))
        return this
    }

    fun setTitle(title: String): BaseExplainDialog {
        mBinding.setTitle(title)
        return this
    }

    fun showAtLocation(v: View): BaseExplainDialog {
        // Dismissing first lets a repeat call show the window again against the new anchor view.
        popupWindow?.dismiss()
        popupWindow?.run {
            showAtLocation(v, 0, 0, 0)
            VdsAgent.showAtLocation(this, v, 0, 0, 0)
        }
        return this
    }

    interface DialogCallback {
        fun onConfirm()
        fun onClose()
    }

    class ButtonListener (val btnClick: () -> Unit, val dialog: BaseExplainDialog) : DialogCallback {
        override fun onConfirm() {
            btnClick()
            dialog.dismiss()
        }

        override fun onClose() {
            dialog.dismiss()
        }
    }
}
