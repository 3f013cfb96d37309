package com.dalsalor.yiyuan.custom.swipeview

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import base.common.module.visibility.listener.OnUserClickListener

/** Reports the user's touches on the list to [listener], without taking them from the list. */
fun RecyclerView.setUserClickListener(listener: OnUserClickListener) {
    addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
        override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
            when (e.actionMasked) {
                MotionEvent.ACTION_DOWN -> listener.onUserTouch()
                MotionEvent.ACTION_UP -> listener.onUserRelease()
                MotionEvent.ACTION_CANCEL -> listener.onUserCancel()
            }
            return false
        }
    })
}
