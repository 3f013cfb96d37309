/*
 * Returns a new, empty MutableLiveData of BaseDataModel wrapping Get648Bean each time it is
 * called.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.game.Get648Bean
import kotlin.jvm.internal.Lambda

class Get648GiftLiveDataFactory : Lambda<MutableLiveData<BaseDataModel<Get648Bean>>>(0), () -> MutableLiveData<BaseDataModel<Get648Bean>> {
    companion object {
        @JvmField
        val INSTANCE = Get648GiftLiveDataFactory()
    }

    /**
     * Takes no arguments, matching the arity 0 given to Lambda.
     */
    override fun invoke(): MutableLiveData<BaseDataModel<Get648Bean>> {
        return MutableLiveData()
    }
}
