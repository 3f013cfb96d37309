/*
 * Returns a new MutableLiveData of Boolean each time it is invoked, and observers receive nothing
 * until a value is set.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.jvm.internal.Lambda

class CommentGuideHintVisibleLiveDataFactory : Lambda<MutableLiveData<Boolean>>(0), () -> MutableLiveData<Boolean> {
    companion object {
        @JvmField
        val INSTANCE = CommentGuideHintVisibleLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<Boolean> {
        return MutableLiveData()
    }
}
