/*
 * Holds a gift dialog's tip text, whether a switch shows and whether the tip is centred.
 */
package com.dalsalor.yiyuan.bean.gift

data class GameGiftDialogTipsBean(
    var tipsText: String = "",
    var showSwitch: Boolean = false,
    var centerTips: Boolean = false
)
