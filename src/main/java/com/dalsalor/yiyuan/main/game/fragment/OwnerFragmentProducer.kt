/*
 * Returns the wrapped fragment on every call, serving as the owner supplier for fragment-scoped
 * view models.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment

internal class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
