/*
 * Wraps one MsgService and passes type-filtered history queries to it unchanged. ControllerFactory
 * creates it only for group session types.
 */
package lib.im.core.session.controller

import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * The message queries of one group session type.
 */
class MessageController(private val msgService: MsgService) {

    /**
     * Returns the SDK call's result as is and adds no filtering beyond the arguments.
     */
    fun queryMessages(
        types: List<MsgTypeEnum>,
        anchor: IMMessage,
        toTime: Long,
        direction: QueryDirectionEnum,
        limit: Int,
        persist: Boolean
    ) = msgService.queryMessageListByTypes(types, anchor, toTime, direction, limit, persist)
}
