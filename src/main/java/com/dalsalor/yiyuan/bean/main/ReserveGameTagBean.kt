package com.dalsalor.yiyuan.bean.main

/** A label of the new-game reserve ranking (newGameReserve/getLabelList). */
data class ReserveGameTagBean(
    var labelId: Int = 0,
    var labelName: String = ""
)
