package lib.core.ui.util.entity

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.details.GameInfoResult
import com.dalsalor.yiyuan.bean.details.GameTopicBean
import com.dalsalor.yiyuan.bean.download.DownloadDefaultBean

/** Builds the download task of a game shown in a chat message's game card. */
object DownloadEntityHelper {

    /** A new task for a game: where it downloads from, its icon and checksum, and how its name shows. */
    @JvmStatic
    fun newEntity(gameId: Int, url: String?, icon: String?, md5: String?, packageName: String?, gameName: String?,
                  prefix: String? = "", suffix: String? = ""): DownloadEntity = DownloadEntity().also {
        it.gameId = gameId
        it.url = url
        it.icon = icon
        it.md5 = md5
        it.packageName = packageName
        it.gameName = gameName
        it.gameNamePrefix = prefix
        it.gameNameSuffix = suffix
    }

    @JvmStatic
    fun createDownloadEntity(gameId: Int, gameInfo: GameInfoResult.DataBean): DownloadEntity = newEntity(gameId, gameInfo.downloadUrl,
        gameInfo.gameIcon, gameInfo.md5code, gameInfo.packageName, gameInfo.gameName, gameInfo.gameNamePrefix, gameInfo.gameNameSuffix)

    /** The download task of a topic's pinned game. */
    @JvmStatic
    fun createDownloadEntity(gameId: Int, topGame: GameTopicBean.DataBeanX.ContentListBean.DataBean): DownloadEntity = newEntity(gameId, topGame.gameDownUrl,
        topGame.gameIcon, topGame.md5code, topGame.packageName, topGame.gameName, topGame.gameNamePrefix, topGame.gameNameSuffix)

    @JvmStatic
    fun setEntityStatus(entity: DownloadEntity, status: Int) {
        entity.status = status
    }

    /** Builds the download task of a reserved game that is downloaded on its own. */
    @JvmStatic
    fun buildEntity(bean: DownloadDefaultBean): DownloadEntity = newEntity(bean.gameId, bean.downloadUrl, "", "", bean.packageName, bean.gameName)

    /** Marks the task with its game and the event (source) it was started from. */
    @JvmStatic
    fun record(entity: DownloadEntity, gameId: Int, gameName: String, eventName: String, eventId: Int) {
        entity.gameId = gameId
        entity.gameName = gameName
        entity.eventName = eventName
        entity.eventId = eventId
    }
}
