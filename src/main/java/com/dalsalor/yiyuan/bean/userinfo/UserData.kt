package com.dalsalor.yiyuan.bean.userinfo

import com.dalsalor.yiyuan.bean.community.UserMedal
import com.google.gson.annotations.SerializedName

data class UserData(
    var id: String = "",
    var username: String = "",
    var isAuth: Boolean = false,
    var accid: String = "",
    var mobile: String = "",
    var headImg: String = "",
    var nickname: String = "",
    var investCardUserStatus: InvestCardUserStatus = InvestCardUserStatus(),
    var score: String = "",
    var vipImage: String = "",
    var level: String = "",
    var imToken: String = "",
    var gioUserType: Int? = null,
    /** 1 when real-name verified (as the H5 games read it) */
    var authentication: Int = 0,
    var levelRate: String = "",
    var userType: Int = 0,
    /** Platform coins (平台币) held. */
    @SerializedName(value = "ttbAmount", alternate = ["ttb"])
    var ttbAmount: String = "0",
    /** Platform coins given by activities. */
    var givePtb: String = "0",
    /** 0 unset, 1 male, 2 female. */
    var sex: Int = 0,
    var birthday: String = "",
    var isSetBirthDay: Boolean = false,
    /** How often the birthday was changed; it may be changed once. */
    var modifiedBirthday: Int = 0,
    /** The worn avatar frame and chat bubble, empty when none. */
    var frameImg: String = "",
    var bubbleUrl: String = "",
    /** Which bind-account request this answer is for (set by BindGameViewModel). */
    var type: Int = 0,
    /** Whether the user follows the service account on WeChat, which sends the reminders. */
    var hasBindWechat: Boolean = false,
    var wechatNickname: String? = null,
    /** The open id the personal centre opens the user by. */
    var openid: String = "",
    /** The titles the user holds, shown under the name on the mine tab. */
    var memberIdentityList: ArrayList<UserTitleBean>? = null,
    /** How many vouchers the user holds. */
    var voucherCount: Int = 0,
    /** The medals the user wears; the first shows beside the name. */
    var userMedalDetailList: List<UserMedal>? = null,
    /** Whether others see the user's online time, and the games the user plays. */
    var isOpenOnlineTime: Boolean = false,
    var isPlayGamesShow: Boolean = false,
    /** The topic (subject) "my groups" shows above the group list. */
    var subjectId: String = ""
) {
    /** A user with a phone number has bound it. */
    fun bindPhone(): Boolean = mobile.isNotEmpty()

    /** The bound number with its middle four digits masked (138****5678); a shorter one shows as it is. */
    fun hidePhone(): String = if (mobile.length >= 11) mobile.replaceRange(3, 7, "****") else mobile

    fun showFrameImg(): Boolean = frameImg.isNotEmpty()

    fun bubbleIsEmpty(): Boolean = bubbleUrl.isEmpty()

    val sexName: String get() = when (sex) { 1 -> "男"; 2 -> "女"; else -> "" }

    fun showAuthStatus(): String = if (isAuth) "已认证" else "未认证"

    /** The phone as the account pages show it: masked when bound, else "未绑定". */
    fun showPhoneState(): String = if (mobile.isEmpty()) "未绑定" else hidePhone()
}

/**
 * The user's money card: [status] 0 never bought, 1 active, 2 expired; [todayReceiveStatus] 1 the
 * day's coins wait, 2 they were claimed; and the texts the mine tab shows for it.
 */
data class InvestCardUserStatus(
    var status: Int = 0,
    var todayReceiveStatus: Int = 0,
    var todayTips: String = "",
    var receivedPtbTips: String = "",
    var personalTips: String = ""
)
