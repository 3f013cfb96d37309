/*
 * Holds an onlineTotal count and a list of NimOnlineUserBean entries.
 */
package com.dalsalor.yiyuan.bean.chart

data class NimOnlineUserListBean(
    var onlineTotal: Int = 0,
    var dataList: List<NimOnlineUserBean> = arrayListOf()
)
