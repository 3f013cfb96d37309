/*
 * Acts as a zero-argument function that creates a new MutableLiveData for EnterChartBean, so each
 * call yields an independent holder with no initial value.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalsalor.yiyuan.bean.chart.EnterChartBean
import kotlin.jvm.internal.Lambda

class EnterChartRoomLiveDataFactory : Lambda<MutableLiveData<EnterChartBean>>(0), () -> MutableLiveData<EnterChartBean> {
    companion object {
        @JvmField
        val INSTANCE = EnterChartRoomLiveDataFactory()
    }

    override fun invoke(): MutableLiveData<EnterChartBean> {
        return MutableLiveData()
    }
}
