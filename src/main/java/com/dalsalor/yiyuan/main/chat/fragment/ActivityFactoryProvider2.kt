/*
 * Same as ActivityFactoryProvider: returns the host activity's default ViewModel factory, and
 * throws if the fragment is detached.
 */
package com.dalsalor.yiyuan.main.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider2(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
