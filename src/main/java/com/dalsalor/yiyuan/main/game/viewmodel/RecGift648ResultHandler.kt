/*
 * Finishes the joinauthactivityv2 request by setting its subscriptionMap entry to null and then
 * forwarding the model to recGift648.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648Code
import kotlin.jvm.internal.Lambda

class RecGift648ResultHandler(
    private val viewModel: GameInfoVM
) : Lambda<Unit>(1), (BaseDataModel<Gift648Code>?) -> Unit {

    override fun invoke(model: BaseDataModel<Gift648Code>?) {
        // The request has finished, so its subscription entry is cleared.
        viewModel.subscriptionMap.put("activity/joinauthactivityv2", null)
        // Null models are posted as well, so observers must handle null.
        viewModel.recGift648.postValue(model)
    }
}
