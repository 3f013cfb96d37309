package lib.core.ui.util.entity

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean

/** Builds the download task of a game shown in a chat message's game card. */
object DownloadEntityHelper {

    @JvmStatic
    fun createDownloadEntity(gameId: Int, gameInfo: GameInfoResult.DataBean): DownloadEntity = DownloadEntity().apply {
        this.gameId = gameId
        url = gameInfo.downloadUrl
        icon = gameInfo.gameIcon
        md5 = gameInfo.md5code
        packageName = gameInfo.packageName
        gameName = gameInfo.gameName
        gameNamePrefix = gameInfo.gameNamePrefix
        gameNameSuffix = gameInfo.gameNameSuffix
    }

    /** The download task of a topic's pinned game. */
    @JvmStatic
    fun createDownloadEntity(gameId: Int, topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean): DownloadEntity = DownloadEntity().apply {
        this.gameId = gameId
        url = topGame.gameDownUrl
        icon = topGame.gameIcon
        md5 = topGame.md5code
        packageName = topGame.packageName
        gameName = topGame.gameName
        gameNamePrefix = topGame.gameNamePrefix
        gameNameSuffix = topGame.gameNameSuffix
    }

    @JvmStatic
    fun setEntityStatus(entity: DownloadEntity, status: Int) {
        entity.status = status
    }

    /** Builds the download task of a reserved game that is downloaded on its own. */
    @JvmStatic
    fun buildEntity(bean: DownloadDefaultBean): DownloadEntity = DownloadEntity().apply {
        gameId = bean.gameId
        url = bean.downloadUrl
        packageName = bean.packageName
        gameName = bean.gameName
    }

    /** Marks the task with its game and the event (source) it was started from. */
    @JvmStatic
    fun record(entity: DownloadEntity, gameId: Int, gameName: String, eventName: String, eventId: Int) {
        entity.gameId = gameId
        entity.gameName = gameName
        entity.eventName = eventName
        entity.eventId = eventId
    }
}
