package com.dalsalor.yiyuan.bean.welfare

import com.dalsalor.yiyuan.enums.WelfareTag

/**
 * One exclusive welfare of a game (getGameExclusiveGift). welfareTypeEnum groups the list under
 * titles and tabs; autoSend 1 = sent at once, a non-zero rebateType = a rebate. welfareTags is
 * filled on the client from those two.
 */
data class GameWelfareListBean(
    var welfareTypeEnum: String = "",
    var welfareName: String = "",
    var autoSend: Int = 0,
    var rebateType: Int = 0,
    var welfareTags: List<WelfareTag> = emptyList()
)
