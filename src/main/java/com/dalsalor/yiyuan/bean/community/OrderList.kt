/*
 * One sort option with a label; it is a plain class, so equality is by identity.
 */
package com.dalsalor.yiyuan.bean.community

class OrderList(
    //排序类型
    val orderType: Int = 1,
    val desc: String = "",
    //不同的类型
    val nowOrderType: Boolean = false,
    //选中状态
    var selected: Boolean = false
)
