package lib.common.module.chat.reply.message.game

import com.dalsalor.yiyuan.bean.chart.attachment.GameInfoAttachment
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.netease.nimlib.sdk.msg.model.IMMessage

/** Reads the game card a chat message carries (a GameInfoAttachment with its game detail filled in). */
object GameMessageHelper {
    @JvmStatic
    fun hasGameInfo(message: IMMessage): Boolean = getGameInfo(message) != null

    @JvmStatic
    fun getGameInfo(message: IMMessage): GameInfoResult.DataBean? =
        (message.attachment as? GameInfoAttachment)?.gameInfo
}
