/*
 * Marks whether the welfare content with this id is selected.
 */
package com.dalsalor.yiyuan.bean.welfare

data class SelectPrizeBean(
    var welfareContentId: Int = 0,
    var isSelected: Boolean = false
)
