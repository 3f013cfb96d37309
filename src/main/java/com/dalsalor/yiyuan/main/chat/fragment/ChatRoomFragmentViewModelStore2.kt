package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Lazily fetches the viewModelStore of whatever ownerProducer returns; the cast throws if that is
 * not a ViewModelStoreOwner.
 */
internal class ChatRoomFragmentViewModelStore2(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
