/*
 * Payload that reportData turns into JSON for the main process.
 */
package com.game.sdk.finclip.helper

data class DataReportBean constructor(
    var gameId: Int = 0,
    var gameName: String = "",
    var deskTopResults: String = "",
    var subAccount: String = ""
)
