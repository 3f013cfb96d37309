/*
 * Carries the type of a received gift; GiftReceiveResultModel holds it under getGiftVo.
 */
package com.dalsalor.yiyuan.bean.gift

data class GiftReceiveResultBean(
    var giftType: Int = 0
)
