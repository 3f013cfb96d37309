/*
 * On a failed request, posts an empty ChartRoomTypeBean to roomType, so observers still receive a
 * value.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean

class DisCountBeanErrorCallback(val viewModel: CheckRoomTypeViewModel) :
    (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.roomType.postValue(ChartRoomTypeBean())
    }
}
