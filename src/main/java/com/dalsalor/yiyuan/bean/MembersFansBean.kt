package com.dalsalor.yiyuan.bean

import com.dalsalor.yiyuan.bean.userinfo.UserTitleBean
import java.io.Serializable

// Serializable: the picked members go back to the post editor as an Intent extra.
data class MembersFansBean(
    var openid: String = "",
    var nickname: String? = "",
    var headImg: String = "",
    var membersDesc: String? = "",
    var memberIdentityList: ArrayList<UserTitleBean>? = arrayListOf(),
    // the row's check box state, kept on the item
    var isCheck: Boolean = false
) : Serializable
