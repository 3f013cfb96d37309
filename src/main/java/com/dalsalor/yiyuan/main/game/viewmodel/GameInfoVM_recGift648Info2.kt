package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.internal.Lambda

class GameInfoVM_recGift648Info2(
    private val viewModel: GameInfoVM
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        // Errors reach observers through the same LiveData as results, wrapped by
        // BaseDataModel.onFail.
        viewModel.recGift648.postValue(BaseDataModel.onFail(throwable.message))
    }
}
