/*
 * Reports to the server that a gift code was copied, by its record id; any exception is swallowed
 * and the response is ignored.
 */
package com.dalsalor.yiyuan.main.game_gift.list

import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.gift.GameGiftListBean

suspend fun recordCopiedGiftCode(
    viewModel: GameGiftListViewModel,
    giftItemBean: GameGiftListBean
) {
    val httpServerKt = BTApp.instances.httpServerKt
    runCatching {
        val data = mapOf("giftRecordId" to giftItemBean.giftRecordId)
        httpServerKt.recordGiftCopied(viewModel.setPostParams(data))
    }
}
