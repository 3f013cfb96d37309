/*
 * Mutable activity record that extends ExpandableActivityBean and overrides its expanded property
 * and copyExpanded.
 */
package com.dalsalor.yiyuan.bean.chart

import com.dalsalor.yiyuan.bean.chart.activity.ExpandableActivityBean

data class NimQuickBean(
    var bigImages: String = "",
    var activityDesc: String = "",
    var showEndTime: Long = 0L,
    /** The server's clock (seconds) when the list was sent. */
    var nowTime: Long = 0L,
    var peoNum: Int = 0,
    var joinButtonShow: Int = 0,
    var linkType: Int = 0,
    var jumpurl: String = "",
    var subjectType: Int = 0,
    var joinStatus: Int = 0,
    var activityTitle: String = "",
    override var expanded: Boolean = false,
    var gameOs: String = "",
    var joinButtonName: String = "",
    var id: String = "",
    var joinCondition: Int = 0,
    var condition: String = "",
    var type: String = "",
    var status: String = "",
    var pollingId: String = ""
) : ExpandableActivityBean() {
    /**
     * The data-class copy builds a new instance with every other property carried over; this
     * instance keeps its old expanded value.
     */
    override fun copyExpanded(isExpanded: Boolean): ExpandableActivityBean = copy(expanded = isExpanded)
}
