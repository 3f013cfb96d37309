package app.core.main.chat.type

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** Turns a room's sessionType number (the IM SDK's SessionTypeEnum value) into its types. */
object ChartRoomTypeFactory {

    /** The SDK session type of the number; rooms are teams unless the number names another type. */
    @JvmStatic
    fun toSessionTypeEnum(sessionType: Int): SessionTypeEnum =
        SessionTypeEnum.values().firstOrNull { it.value == sessionType && it != SessionTypeEnum.None } ?: SessionTypeEnum.Team

    @JvmStatic
    fun create(sessionType: Int): ChartRoomType =
        if (toSessionTypeEnum(sessionType) == SessionTypeEnum.SUPER_TEAM) ChartRoomType.SUPER_TEAM else ChartRoomType.TEAM
}
