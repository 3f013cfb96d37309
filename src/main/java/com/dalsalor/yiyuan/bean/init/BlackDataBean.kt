/*
 * Mutable holder pairing a list of game names with an integer show status.
 */
package com.dalsalor.yiyuan.bean.init

class BlackDataBean(
    var gameName :List<String> = mutableListOf(),
    var showStatus :Int = 0
)
