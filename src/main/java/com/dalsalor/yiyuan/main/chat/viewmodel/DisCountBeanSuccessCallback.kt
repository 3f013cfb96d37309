/*
 * Posts the response's data to roomType. A null response or null data posts null, so observers
 * must handle a null bean.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.synthesize.ChartRoomTypeBean

class DisCountBeanSuccessCallback(val viewModel: CheckRoomTypeViewModel) :
    (BaseDataModel<ChartRoomTypeBean>?) -> Unit {
    override fun invoke(response: BaseDataModel<ChartRoomTypeBean>?) {
        viewModel.roomType.postValue(response?.data)
    }
}
