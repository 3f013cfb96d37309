/*
 * Carries two required integer codes and two optional string ids that default to null.
 */
package com.dalsalor.yiyuan.bean.download

data class DownloadReportSource(
    val module: Int,
    val source: Int,
    val id: String? = null,
    val subId: String? = null,
)
