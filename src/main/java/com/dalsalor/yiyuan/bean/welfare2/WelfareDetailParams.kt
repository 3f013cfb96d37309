/*
 * Identifies a detail request by welfare id and apply-result id, both strings.
 */
package com.dalsalor.yiyuan.bean.welfare2

data class WelfareDetailParams(
    var welfareId: String = "",
    var applyResultId: String = ""
)
