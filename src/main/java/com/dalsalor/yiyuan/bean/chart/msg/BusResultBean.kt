/*
 * The business objects for one businessType; dataList is List<Any>, so each reader must cast its
 * entries.
 */
package com.dalsalor.yiyuan.bean.chart.msg

data class BusResultBean(
    var dataList: List<Any> = emptyList(),
    var businessType: Int = 0
)
