/*
 * Creates a new MutableLiveData of BaseDataModel wrapping Gift648Code each time it is called, and
 * RecGift648ResultHandler posts models of this same type.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648Code
import kotlin.jvm.internal.Lambda

class RecGift648LiveDataFactory : Lambda<MutableLiveData<BaseDataModel<Gift648Code>>>(0), () -> MutableLiveData<BaseDataModel<Gift648Code>> {
    companion object {
        @JvmField
        val INSTANCE = RecGift648LiveDataFactory()
    }

    override fun invoke(): MutableLiveData<BaseDataModel<Gift648Code>> {
        return MutableLiveData()
    }
}
