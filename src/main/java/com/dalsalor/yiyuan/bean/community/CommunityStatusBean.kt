/*
 * Holds two mute flags, mute and allMute, both false unless the server sets them.
 */
package com.dalsalor.yiyuan.bean.community

data class CommunityStatusBean(
    var mute: Boolean = false,
    var allMute: Boolean = false
)
