/*
 * Where a log report is sent (endpoint, project, logstore) and the key id, secret and token it
 * uses.
 */
package com.dalsalor.yiyuan.bean.config

data class LogReportParamBean(
    var endpoint: String = "",
    var project: String = "",
    var logstore: String = "",
    var keyId: String = "",
    var keySecret: String = "",
    var token: String = ""
)
