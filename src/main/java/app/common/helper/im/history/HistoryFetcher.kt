package app.common.helper.im.history

import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum

/**
 * Reads a group session's local history of the given message types, beside the anchor.
 */
class HistoryFetcher(private val msgService: MsgService) {

    fun queryMessageList(
        types: List<MsgTypeEnum>,
        anchor: IMMessage,
        toTime: Long,
        direction: QueryDirectionEnum,
        limit: Int,
        persist: Boolean
    ) = msgService.queryMessageListByTypes(types, anchor, toTime, direction, limit, persist)
}
