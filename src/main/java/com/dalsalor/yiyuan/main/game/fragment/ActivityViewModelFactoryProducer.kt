/*
 * Returns, on each call, the hosting activity's default ViewModel factory, so view models get
 * activity scope; requireActivity throws when the fragment is detached.
 */
package com.dalsalor.yiyuan.main.game.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
