/*
 * Fetches the monthly gift list through the given service and returns null, instead of throwing,
 * when the call raises any exception.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import app.core.common.net.HttpServerKt as HttpApi

suspend fun fetchMonthGifts(
    service: HttpApi,
    viewModel: GameGiftListViewModel,
    params: Map<String, Any?>
): BaseDataModel<List<GameGiftListBean>>? = runCatching {
    service.getMonthGiftList(body = viewModel.setPostParams(params))
}.getOrNull()
