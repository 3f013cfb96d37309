/*
 * Holds one bubble's description text.
 */
package com.dalsalor.yiyuan.bean.init

data class MainBubbleBean(
    var bubbleDesc: String = ""
)
