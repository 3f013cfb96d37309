/*
 * Converts each default sub-account emission into the view model's current dialog tips, ignoring
 * the emitted value itself, and casts the result to the downstream's type T.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.bean.gift.GiftDefaultSubAccountModel
import kotlinx.coroutines.flow.FlowCollector

class DialogTipsMapCollector<T>(
    private val downstream: FlowCollector<T>,
    private val viewModel: GameGiftListViewModel
) : FlowCollector<GiftDefaultSubAccountModel> {

    override suspend fun emit(data: GiftDefaultSubAccountModel) {
        @Suppress("UNCHECKED_CAST")
        downstream.emit(viewModel.buildDialogTips() as T)
    }
}
