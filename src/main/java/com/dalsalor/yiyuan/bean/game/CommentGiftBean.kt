/*
 * Holds a comment gift's status and its start and end time window.
 */
package com.dalsalor.yiyuan.bean.game

import tsch.stech.qtech.util.TimeFormatter

data class CommentGiftBean(
    val status: Int = 0,
    val startTime: Long = 0,
    val endTime: Long = 0,
) {
    val validTimeDes: String
        get() {
            // Both times are multiplied by 1000 before formatting, then joined with a hyphen.
            return "${TimeFormatter.format(startTime * 1000)}-${TimeFormatter.format(endTime * 1000)}"
        }

}
