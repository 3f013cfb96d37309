/*
 * Extension that detaches a View from its ViewGroup parent, if it has one.
 */
package com.game.sdk.utils.ext

import android.view.View
import android.view.ViewGroup

object ViewEx {
    fun View.removeParent() {
        val parent = this.parent
        if (parent != null && parent is ViewGroup) {
            parent.removeView(this)
        }
    }
}
