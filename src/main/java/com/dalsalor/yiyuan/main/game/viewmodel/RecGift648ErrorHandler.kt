/*
 * Turns a Throwable into a failed BaseDataModel carrying its message, which may be null, and posts
 * it to the view model's recGift648.
 */
package com.dalsalor.yiyuan.main.game.viewmodel

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import kotlin.jvm.internal.Lambda

class RecGift648ErrorHandler(
    private val viewModel: GameInfoVM
) : Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        viewModel.recGift648.postValue(BaseDataModel.onFail(throwable.message))
    }
}
