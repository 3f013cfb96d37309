/*
 * Handles a 648 gift info result by setting its subscriptionMap entry to null and publishing only
 * successful models to the view model.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.details.Gift648InfoBean
import kotlin.jvm.internal.Lambda

class Gift648InfoResultHandler(
    private val viewModel: GameInfoVM
) : Lambda<Unit>(1), (BaseDataModel<Gift648InfoBean>) -> Unit {

    override fun invoke(model: BaseDataModel<Gift648InfoBean>) {
        // The request has finished, so its subscription entry is cleared.
        viewModel.subscriptionMap.put("activity/getGameAuthActivity", null)
        // Failed models are not posted, so this handler leaves gift648Info unchanged on failure.
        if (model.isSuccess()) {
            viewModel.gift648Info.postValue(model)
        }
    }
}
