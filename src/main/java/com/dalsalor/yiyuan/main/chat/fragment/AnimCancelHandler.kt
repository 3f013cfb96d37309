/*
 * Jumps an animator set to its final values whenever invoked, whatever the cancellation cause.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import android.animation.AnimatorSet

class AnimCancelHandler(private val anims: AnimatorSet) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        anims.end()
    }
}
