/*
 * Holds only a select flag for a welfare type, false by default.
 */
package com.dalsalor.yiyuan.bean.welfare

data class WelfareTypeSelectBean(
    var select: Boolean = false
)
