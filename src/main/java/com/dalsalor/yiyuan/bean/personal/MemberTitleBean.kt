/*
 * Gathers one user's title row: name, avatar, frame, vIcon, description, identities, medals, focus
 * status and a formSource pair.
 */
package com.dalsalor.yiyuan.bean.personal

import com.dalsalor.yiyuan.bean.community.UserMedal

data class MemberTitleBean(
    var openId: String = "",
    var memberIdentityList: ArrayList<MemberIdentity> = arrayListOf(),
    var formSource: Pair<Int, Int>? = null,
    var userMedalList: ArrayList<UserMedal> = arrayListOf(),
    var focusStatus: Int = 0,
    var username: String = "",
    var oneSelf: Int = 0,
    var frameImg: String = "",
    var headImg: String = "",
    var vIcon: String = "",
    var userDesc: String = ""
) {
    /**
     * Returns userDesc as it is, so an empty description comes back as an empty string, never
     * null.
     */
    fun showUserDesc(): String = userDesc

    fun showFrameImg(): Boolean = frameImg.isNotEmpty()

    fun vIconShowStatus(): Boolean = vIcon.isNotEmpty()
}
