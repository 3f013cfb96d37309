/*
 * Carries a single community coin total as a Long, which is 0 when absent.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityCoinBean(
    var communityCoinTotal: Long = 0L
)
