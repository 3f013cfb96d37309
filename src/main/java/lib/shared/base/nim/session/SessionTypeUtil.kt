package lib.shared.base.nim.session

import app.core.main.chat.type.ChartRoomTypeFactory
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

/** The IM SDK session type of a room's sessionType number. */
object SessionTypeUtil {
    @JvmStatic
    fun toSessionType(sessionType: Int): SessionTypeEnum = ChartRoomTypeFactory.toSessionTypeEnum(sessionType)
}
