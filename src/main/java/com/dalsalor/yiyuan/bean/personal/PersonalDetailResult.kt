/*
 * Holds a profile header: counts as strings, focus and follow status, levels, nickname, avatar,
 * frame, banner, identities and jump URLs.
 */
package com.dalsalor.yiyuan.bean.personal

data class PersonalDetailResult(
    var focusTotal: String = "",
    var fansTotal: String = "",
    var communityCoinTotal: String = "",
    var praiseTotal: String = "",
    var focusStatus: Int = 0,
    var reportLevel: Int = 0,
    var communityLevel: Int = 0,
    var reportPeopleEnter: String = "",
    var dressUpUrl: String = "",
    var communityCoinJumpUrl: String = "",
    var oneself: Int = 0,
    var membersDesc: String = "",
    var banner: String = "",
    var memberIdentityList: ArrayList<MemberIdentity> = arrayListOf(),
    var nickname: String = "",
    var headImg: String = "",
    var frameImg: String = "",
    var followStatus: Int = 0,
    var vIcon: String = ""
) {
    /**
     * This is true for any non-empty vIcon, even one of only spaces; only an empty string hides
     * it.
     */
    fun showVicon(): Boolean = vIcon.isNotEmpty()
}
