package com.dalsalor.yiyuan.bean.message

import com.dalsalor.yiyuan.bean.personal.MemberIdentity

/**
 * One row of a message category (messageType/getSpecificMessageTypeList): its text
 * ([content], and [secondContent] the original it answers), read state and, for interactions
 * ([msgType] 4), [extField], a JSON object (ExtFieldBean) with what a reply to it needs.
 */
data class NewMessageDetailBean(
    var id: String = "",
    var msgType: Int = 0,
    var type: Int = 0,
    var title: String? = "",
    var content: String? = "",
    var secondContent: String? = "",
    var messageTips: String? = "",
    var readStatus: Int = 0,
    var createTime: String? = "",
    var icon: String? = "",
    var nickname: String? = "",
    var openid: String = "",
    var extField: String? = null,
    var templateMsg: String? = "",
    var memberIdentityList: List<MemberIdentity> = emptyList()
)
