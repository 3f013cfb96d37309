package com.dalsalor.yiyuan.bean.gift

import androidx.databinding.BaseObservable

/**
 * A gift of the game's gift list. type 0 is a code gift claimed in the app; giftType groups the list
 * (1 daily, 2 limited, 3 long-term, else common). giftTypeString, isShowTop and showDivider are set
 * by the list screen when it sorts the gifts into sections.
 */
data class GiftEntity(
    var id: Int = 0,
    var type: Int = 0,
    var content: String = "",
    var name: String = "",
    var giftType: Int = 0,
    var giftTypeString: String = "",
    var isShowTop: Boolean = false,
    var showDivider: Boolean = false,
    /** 1 once the user has taken this gift. */
    var isGet: Int = 0
) : BaseObservable() {
    /** The gift row's button offers the gift until the user has taken it. */
    fun canGet(): Boolean = isGet == 0
}
