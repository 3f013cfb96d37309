/*
 * Helps with chat link messages. It tests whether a link is http(s) and parses an HTML-escaped
 * key=value string into a map and a numeric type. It also passes link clicks to ClickTracker with
 * tracking data from the current NimManager room.
 */
package app.base.feature.chat.ui.helper

import android.util.Log
import tsch.stech.sq.analytics.ClickTracker
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import com.dalsalor.yiyuan.manager.NimManager
import java.net.URL
import org.apache.commons.lang.StringEscapeUtils

/**
 * 消息链接工具
 */
object LinkUtils {

    /**
     * 是否 http 或 https 链接
     */
    @JvmStatic
    fun isHttpLink(link: String): Boolean {
        // java.net.URL throws for a missing or unknown protocol, which becomes false, so a plain
        // string like "type=3" is not an http link.
        return try {
            val protocol = URL(link).protocol
            protocol == "http" || protocol == "https"
        } catch (e: Exception) {
            false
        }
    }

    fun buildTrackData(): TrackData {
        return TrackData.newTracker().withDefaults()
            .withRoomName(NimManager.getInstance().roomName)
            .withId(NimManager.getInstance().roomId)
    }

    fun trackLinkMessage(link: String?): Boolean {
        if (link == null) return false
        Log.d("LinkMsgHolder", "link: $link")
        val data = GrowingData.createNimGameData(
            NimManager.getInstance().roomId,
            NimManager.getInstance().roomName,
            19
        )
        // Returns ClickTracker's result, while a null link returns false with nothing tracked.
        return ClickTracker.handleLinkClick(link, buildTrackData(), data)
    }

    fun parseLinkType(link: String?): Int? {
        if (link == null) return null
        // Http(s) links get no type; a missing or non-numeric "type" value also gives null.
        if (isHttpLink(link)) return null
        val params = parseLinkParams(link)
        return params["type"]?.toIntOrNull()
    }

    fun parseLinkParams(link: String): Map<String, String> {
        return try {
            // Unescaping first turns "&amp;" into "&": "type=3&amp;id=7" gives {type=3, id=7}.
            val encodedString = StringEscapeUtils.unescapeHtml(link)
            val queryParams = encodedString.split("&".toRegex()).map {
                it.split("=".toRegex())
            }
            // Every segment needs an '='. "type=3&flag" throws on it[1] and returns an empty map.
            // With "a=b=c", anything after the second '=' is dropped, and a repeated key keeps its
            // last value.
            queryParams.associate { it[0] to it[1] }
        } catch (e: Exception) {
            e.printStackTrace()
            mapOf()
        }
    }
}
