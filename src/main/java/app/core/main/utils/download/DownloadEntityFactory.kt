package app.core.main.utils.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean

/** Builds the download task of a game card shown in a chat room. */
object DownloadEntityFactory {

    @JvmStatic
    fun create(data: GetImGameCardBean.Data): DownloadEntity = DownloadEntity().apply {
        gameId = data.gameId
        url = data.downloadUrl
        icon = data.gameIcon
        md5 = data.md5code
        packageName = data.packageName
        gameName = data.gameName
        status = 0
    }

    /** The download task of the game a launch dialog offers (the spread game). */
    @JvmStatic
    fun create(bean: SingleSpreadGameBean): DownloadEntity = DownloadEntity().apply {
        gameId = bean.gameId.toIntOrNull() ?: 0
        url = bean.downloadUrl
        icon = bean.gameIcon
        md5 = bean.md5code
        packageName = bean.packageName
        packageType = bean.packageType
        gameName = bean.gameName
        gameNamePrefix = bean.gameNamePrefix
        gameNameSuffix = bean.gameNameSuffix
        status = 0
    }

    /** Marks where the download was started from: the source id its reports carry. */
    @JvmStatic
    fun setSource(entity: DownloadEntity, source: Int) {
        entity.eventId = source
    }
}
