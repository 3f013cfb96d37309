/*
 * Calls the owner producer on each invoke and returns its ViewModelStore; a
 * non-ViewModelStoreOwner result throws ClassCastException.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerProducer:  Function0<Any>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
}
