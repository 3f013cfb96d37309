package lib.common.core.message.service

import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import lib.common.base.nim.helper.SessionTypeHelper

/**
 * The message service of a group session type; other session types have none (null).
 */
object MessageServiceProvider {

    @JvmStatic
    fun get(sessionType: Int): MsgService? {
        if (!SessionTypeHelper.isTeam(sessionType)) {
            return null
        }
        return NIMClient.getService(MsgService::class.java)
    }
}
