package com.dalsalor.yiyuan.utils

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import tsch.stech.qtech.util.ActivityStack

/** The one floating view over the current screen (a game's float on the home feed): attached, clicked, dismissed. */
object FloatViewUtil {
    val manager = Manager()

    class Manager {
        private var view: View? = null
        private var onClick: (() -> Unit)? = null

        /** Shows [view] at the end of the screen [context] belongs to (else the top screen), halfway down, clear of the
         *  bottom tabs, replacing any earlier one. */
        fun attach(view: View, context: Context) {
            dismiss()
            val activity = context as? Activity ?: ActivityStack.getTopActivity() ?: return
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
            (view.parent as? ViewGroup)?.removeView(view)
            content.addView(view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.CENTER_VERTICAL))
            view.setOnClickListener { onClick?.invoke() }
            this.view = view
        }

        fun setOnClickListener(listener: () -> Unit) {
            onClick = listener
        }

        fun dismiss() {
            view?.let { (it.parent as? ViewGroup)?.removeView(it) }
            view = null
        }
    }
}
