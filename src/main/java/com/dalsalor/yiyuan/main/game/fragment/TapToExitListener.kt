/*
 * Finishes the fragment's host activity on a confirmed single tap, meaning a tap that no second
 * tap follows.
 */
package com.dalsalor.yiyuan.main.game.fragment

import android.view.GestureDetector
import android.view.MotionEvent

class TapToExitListener(private val fragment: ImageReaderDetailFragment) : GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // 单击关闭
        fragment.requireActivity().finish()
        return true
    }
}
