package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.bean.base.BaseDataModel
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean
import api.HttpApi

suspend fun fetchMonthGifts(
    service: HttpApi,
    viewMode: GameGiftListViewModel,
    params: Map<String, Any?>
): BaseDataModel<List<GameGiftListBean>>? = runCatching {
    service.getMonthGifts(body = viewMode.setPostParams(params))
}.getOrNull()
