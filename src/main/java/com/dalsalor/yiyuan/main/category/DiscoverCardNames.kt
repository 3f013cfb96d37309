package com.dalsalor.yiyuan.main.category

import com.dalsalor.yiyuan.bean.classifyGame.DiscoverTypeBean
import tsch.stech.qtech.util.ActivityStack

/**
 * Names the discover cards report under, by card type (the types DiscoverGameViewModel loads).
 */
fun ActivityStack.getCardTypeName(typeBean: DiscoverTypeBean?): String = when (typeBean?.cartType) {
    0 -> "独家648"
    1, 2 -> "礼包专区"
    3 -> "大家都在玩"
    4 -> "新游首发"
    5 -> "标签组"
    6 -> "特惠代金券"
    7 -> "新游预约"
    8 -> "专题"
    9 -> "热门活动"
    else -> ""
}

/** The card's type name, as its header and slide clicks report it. */
fun ActivityStack.getTypeName(typeBean: DiscoverTypeBean?): String = getCardTypeName(typeBean)

/** The page a discover card's full list reports: its title, else its type name. */
fun ActivityStack.getPageName(typeBean: DiscoverTypeBean?): String =
    typeBean?.title?.takeIf { it.isNotEmpty() } ?: getCardTypeName(typeBean)

/** The card's type as the body row's track data and click report key it. */
fun ActivityStack.typeKey(typeBean: DiscoverTypeBean?): String = getCardTypeName(typeBean)
