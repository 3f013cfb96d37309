/*
 * Returns the ViewModelStore of whatever owner the given producer yields.
 */
package com.dalsalor.yiyuan.main.community.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 获取拥有者的ViewModelStore
 */
class OwnerViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
): kotlin.jvm.functions.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        // The producer is called again on every invoke; no owner is cached.
        return ownerProducer().viewModelStore
    }
}
