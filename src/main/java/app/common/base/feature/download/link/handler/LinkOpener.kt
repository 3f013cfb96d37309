package app.common.base.feature.download.link.handler

import android.view.View
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.sq.analytics.ClickTracker

/** Opens a card's link (web page or in-app screen) with the card's source. */
object LinkOpener {

    @JvmStatic
    fun openLink(view: View, trackData: TrackData?, growingData: GrowingData?, link: String?, title: String?, gameOs: String?): Boolean =
        ClickTracker.handleLinkClick(link, trackData, growingData)
}
