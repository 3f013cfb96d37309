package com.dalsalor.yiyuan.bean.chart.activity

/**
 * An item of the chat room's activity bar (a game activity or a red packet), shown folded or
 * unfolded. clone gives a copy in the wanted state, so the bar's list diff sees the change.
 */
abstract class ExpandableActivityBean {
    abstract var expanded: Boolean

    /** A copy put at an end of the bar's list so it scrolls round; not a real item. */
    var extraData: Boolean = false

    /** A copy in the given state (isClipped: one of the end copies). */
    fun clone(isExpanded: Boolean = expanded, isClipped: Boolean = extraData): ExpandableActivityBean =
        copyExpanded(isExpanded).also { it.extraData = isClipped }

    protected abstract fun copyExpanded(isExpanded: Boolean): ExpandableActivityBean
}
