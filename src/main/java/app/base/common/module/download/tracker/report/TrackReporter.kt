package app.base.common.module.download.tracker.report

import android.view.View
import app.core.main.ui.download.exposure.helper.ExposureHelper
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData

/** Reports a game row's exposure with its source once it is laid out on screen. */
object TrackReporter {

    @JvmStatic
    fun report(view: View, trackData: TrackData?, growingData: Any?, gameId: Any?, gameName: String?, gameOs: Any?) {
        ExposureHelper.bindExposure(view, trackData, growingData, gameId?.toString()?.toIntOrNull() ?: 0, gameName, gameOs?.toString())
    }
}
