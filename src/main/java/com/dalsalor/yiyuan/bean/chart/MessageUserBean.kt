/*
 * Holds a message sender's display data and derives visibility checks from it. showRole, roleName
 * and roleBackground all depend on whether teamExtension carries a managerType.
 */
package com.dalsalor.yiyuan.bean.chart

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

data class MessageUserBean(
    var userName: String = "",
    var url: String = "",
    var idaType: Int = 0,
    var officialImg: String? = "",
    var bubbleFontColor: Int? = null,
    var frameImg: String? = "",
    var nickName: String? = "",
    var isDressBubble: Boolean = false,
    var accId: String = "",
    var labelList: List<String>? = null,
    var teamExtension: TeamMemberExtension? = null,
    var medalList: List<String>? = null,
    var ida: String = ""
) {
    fun showIda(): Boolean = ida.isNotEmpty()

    /**
     * Null and empty both hide the item, since frameImg and officialImg are nullable.
     */
    fun showFrameImg(): Boolean = !frameImg.isNullOrEmpty()

    fun showOfficial(): Boolean = !officialImg.isNullOrEmpty()

    /** A team manager's messages carry a role label ("管理员") on a coloured ground. */
    fun showRole(): Boolean = teamExtension?.managerType != null

    fun roleName(): String = if (showRole()) "管理员" else ""

    /**
     * Builds a new drawable on each call; toInt is needed because the hex literal exceeds
     * Int.MAX_VALUE and is therefore a Long.
     */
    fun roleBackground(): Drawable? = if (showRole()) ColorDrawable(0xFFFF9F2E.toInt()) else null
}
