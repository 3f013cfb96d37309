package com.dalsalor.yiyuan.bean.chart.activity

/**
 * An item of the chat room's activity bar (a game activity or a red packet), shown folded or
 * unfolded. clone gives a copy in the wanted state, so the bar's list diff sees the change.
 */
abstract class ExpandableActivityBean {
    abstract var expanded: Boolean

    abstract fun clone(isExpanded: Boolean): ExpandableActivityBean
}
