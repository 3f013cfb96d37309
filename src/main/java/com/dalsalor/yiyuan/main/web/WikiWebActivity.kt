package com.dalsalor.yiyuan.main.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dalsalor.yiyuan.main.download.tracker.key.TrackData
import tsch.stech.qtech.util.LoginHelper
import tsch.stech.qtech.visibility.WebManager
import tsch.stech.sq.analytics.ToastUtil2

/**
 * The game wiki in the web container: a wiki page by its address, or a followed game's wiki by
 * the game id. The source and the card parameters go along for the page's reports.
 */
class WikiWebActivity : WebActivity() {

    companion object {
        const val WIKI_SOURCE = "wikiSource"
        const val WIKI_PARAMS = "wikiParams"

        /** The wiki home of a game, by its id: the setting yiyuan.wiki.url (runs and tests point it at 127.0.0.1), else the site's. */
        val GAME_WIKI_URL: String get() = System.getProperty("yiyuan.wiki.url") ?: "https://wiki.example/game/"

        @JvmStatic
        fun jump(context: Context, showOnlyClose: Boolean, page: String?, source: Int, params: String?, trackData: TrackData?) {
            if (!LoginHelper.isConnected(context)) {
                ToastUtil2.showToast(context, "请检查网络状态")
                return
            }
            val url = if (source == WebManager.WIKI_PAGE) GAME_WIKI_URL + page.orEmpty() else page.orEmpty()
            val intent = Intent(context, WikiWebActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("notitle", false)
            intent.putExtra("showOnlyClose", showOnlyClose)
            intent.putExtra("fullScreen", false)
            intent.putExtra(WIKI_SOURCE, source)
            intent.putExtra(WIKI_PARAMS, params ?: "")
            if (trackData != null) intent.putExtra(WebActivity.KEY_DOWNLOAD_TRACK, trackData)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
