/*
 * Holds the chat room type in roomType, which DisCountBeanSuccessCallback and
 * DisCountBeanErrorCallback fill after a request.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalsalor.yiyuan.base.vm.BaseVM
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean

class CheckRoomTypeViewModel : BaseVM<ChartRoomTypeBean>() {
    val roomType = MutableLiveData<ChartRoomTypeBean>()
}
