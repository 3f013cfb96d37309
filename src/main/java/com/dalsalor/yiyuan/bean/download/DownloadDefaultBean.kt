/*
 * Describes a game to download: its id, name, package, download URL and the isWx flag.
 */
package com.dalsalor.yiyuan.bean.download

data class DownloadDefaultBean(
    var gameId: Int = 0,
    var isWx: Boolean = false,
    var packageName: String = "",
    var gameName: String = "",
    var downloadUrl: String = ""
)
