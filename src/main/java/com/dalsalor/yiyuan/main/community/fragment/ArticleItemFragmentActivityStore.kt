/*
 * Lazily yields the host activity's ViewModelStore, so ViewModels obtained through it are shared
 * with the activity.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ArticleItemFragmentActivityStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
