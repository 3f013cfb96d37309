package core.common.app.module.download

import android.content.Context
import com.dalsalor.common.db.entity.DownloadEntity
import com.dalsalor.yiyuan.bean.chart.RedEnvelopeBean
import lib.core.ui.util.entity.DownloadEntityHelper

/**
 * Entry of the download module. The splash calls [init] once consent is given, before the SDKs
 * start; the module keeps the application context for the downloads it runs later.
 */
object DownloadHelper {

    @JvmStatic
    var appContext: Context? = null
        private set

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext
    }

    /** A new download task for the game a red packet rewards. */
    @JvmStatic
    fun createEntity(bean: RedEnvelopeBean): DownloadEntity = bean.imGoodGameVo.let { game ->
        DownloadEntityHelper.newEntity(game?.gameId ?: 0, game?.downloadUrl ?: "", game?.gameIcon ?: "", game?.md5code ?: "",
            game?.packageName ?: "", game?.gameName ?: "")
    }

    /** Sets the task's state; the download button that shows the task acts on it. */
    @JvmStatic
    fun setStatus(entity: DownloadEntity, status: Int) {
        entity.status = status
    }
}
