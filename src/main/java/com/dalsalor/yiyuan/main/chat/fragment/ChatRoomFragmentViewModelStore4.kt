package com.dalsalor.yiyuan.main.chat.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Calls ownerProducer on each invoke and returns its viewModelStore; a result that is not a
 * ViewModelStoreOwner makes the cast throw.
 */
internal class ChatRoomFragmentViewModelStore4(private val ownerProducer: () -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
