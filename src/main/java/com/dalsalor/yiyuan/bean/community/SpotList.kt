/*
 * Carries a phrase and its business key, with an on/off status code.
 */
package com.dalsalor.yiyuan.bean.community

data class SpotList(
    //业务标识
    val business: String = "",
    //词组内容
    val spotDesc: String = "",
    //状态：0:停用,1:启用
    val spotType: Int = 0
)
