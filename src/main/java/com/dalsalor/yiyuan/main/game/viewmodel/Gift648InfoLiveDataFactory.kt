/*
 * Builds a new MutableLiveData of BaseDataModel wrapping Gift648InfoBean on every invoke, and the
 * holder starts without a value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import kotlin.jvm.internal.Lambda

class Gift648InfoLiveDataFactory : Lambda<MutableLiveData<BaseDataModel<Gift648InfoBean>>>(0), () -> MutableLiveData<BaseDataModel<Gift648InfoBean>> {
    companion object {
        @JvmField
        val INSTANCE = Gift648InfoLiveDataFactory()
    }

    /**
     * Keeps no state, so repeated calls on the shared INSTANCE give independent holders.
     */
    override fun invoke(): MutableLiveData<BaseDataModel<Gift648InfoBean>> {
        return MutableLiveData()
    }
}
