/*
 * Lazy producer that returns the hosting activity's ViewModelStore, so activity-scoped ViewModels
 * can be shared.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 获取Activity的ViewModelStore
 */
class ActivityViewModelStoreProducer(private val fragment: Fragment) : (() -> ViewModelStore) {
    override fun invoke(): ViewModelStore {
        // Throws if invoked before the fragment is attached.
        return fragment.requireActivity().viewModelStore
    }
}
