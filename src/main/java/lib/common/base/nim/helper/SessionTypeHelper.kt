package lib.common.base.nim.helper

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

object SessionTypeHelper {

    /**
     * The session type of an SDK type value; an unknown value gives None.
     */
    @JvmStatic
    fun fromValue(value: Int): SessionTypeEnum {
        return SessionTypeEnum.typeOfValue(value) ?: SessionTypeEnum.None
    }

    /**
     * Whether the type value names a group session (a normal team or a super team), the only
     * sessions the chat screens hold.
     */
    @JvmStatic
    fun isTeam(value: Int): Boolean {
        return value == SessionTypeEnum.Team.value || value == SessionTypeEnum.SUPER_TEAM.value
    }
}
