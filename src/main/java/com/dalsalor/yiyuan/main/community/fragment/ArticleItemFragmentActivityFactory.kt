/*
 * Lazily supplies the host activity's default ViewModel factory; requireActivity throws if called
 * while the fragment is detached.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ArticleItemFragmentActivityFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
