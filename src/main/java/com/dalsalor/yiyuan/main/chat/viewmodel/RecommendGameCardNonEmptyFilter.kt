/*
 * Lets a card through only when its dataList holds at least one entry.
 */
package com.dalsalor.yiyuan.main.chat.viewmodel

import com.dalsalor.yiyuan.bean.GetImGameCardBean

/**
 * 推荐游戏卡片列表非空过滤条件
 */
class RecommendGameCardNonEmptyFilter : (GetImGameCardBean) -> Boolean {

    override fun invoke(card: GetImGameCardBean): Boolean = !card.dataList.isEmpty()
}
