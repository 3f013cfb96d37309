package app.core.main.utils.download

import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.GetImGameCardBean
import com.dalsalor.yiyuan.bean.main.SingleSpreadGameBean
import lib.core.ui.util.entity.DownloadEntityHelper

/** Builds the download task of a game card shown in a chat room. */
object DownloadEntityFactory {

    @JvmStatic
    fun create(data: GetImGameCardBean.Data): DownloadEntity =
        DownloadEntityHelper.newEntity(data.gameId, data.downloadUrl, data.gameIcon, data.md5code, data.packageName, data.gameName)

    /** The download task of the game a launch dialog offers (the spread game). */
    @JvmStatic
    fun create(bean: SingleSpreadGameBean): DownloadEntity = DownloadEntityHelper.newEntity(bean.gameId.toIntOrNull() ?: 0, bean.downloadUrl,
        bean.gameIcon, bean.md5code, bean.packageName, bean.gameName, bean.gameNamePrefix, bean.gameNameSuffix).apply { packageType = bean.packageType }

    /** Marks where the download was started from: the source id its reports carry. */
    @JvmStatic
    fun setSource(entity: DownloadEntity, source: Int) {
        entity.eventId = source
    }
}
