/*
 * Produces a new MutableLiveData of BaseDataListModel wrapping GiftWelfareBean for each invoke
 * call.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.base.BaseDataListModel
import com.dalsalor.yiyuan.bean.game.GiftWelfareBean
import kotlin.jvm.internal.Lambda

class GiftWelfareLiveDataFactory : Lambda<MutableLiveData<BaseDataListModel<GiftWelfareBean>>>(0), () -> MutableLiveData<BaseDataListModel<GiftWelfareBean>> {
    /**
     * One companion INSTANCE is enough because the factory has no fields and each call builds a
     * separate holder.
     */
    companion object {
        @JvmField
        val INSTANCE = GiftWelfareLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<BaseDataListModel<GiftWelfareBean>> {
        return MutableLiveData()
    }
}
