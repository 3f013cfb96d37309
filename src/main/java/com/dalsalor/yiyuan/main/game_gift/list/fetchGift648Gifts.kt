/*
 * Fetches the 648 gift list through the given service and returns null, instead of throwing, when
 * the call raises any exception.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import app.core.common.net.HttpServerKt as HttpApi

suspend fun fetchGift648Gifts(
    service: HttpApi,
    viewModel: GameGiftListViewModel,
    params: Map<String, Any?>
): BaseDataModel<List<GameGiftListBean>>? = runCatching {
    service.get648GiftList(body = viewModel.setPostParams(params))
}.getOrNull()
