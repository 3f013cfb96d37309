package app.core.main.chat.type

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** The kind of group chat a room is: an ordinary team or a super team of the IM SDK. */
enum class ChartRoomType(val sessionType: SessionTypeEnum) {
    TEAM(SessionTypeEnum.Team),
    SUPER_TEAM(SessionTypeEnum.SUPER_TEAM)
}
