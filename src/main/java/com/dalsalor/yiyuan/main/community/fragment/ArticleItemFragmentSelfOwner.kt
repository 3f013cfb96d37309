/*
 * Returns the wrapped fragment itself, for use as an owner producer.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment

class ArticleItemFragmentSelfOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
