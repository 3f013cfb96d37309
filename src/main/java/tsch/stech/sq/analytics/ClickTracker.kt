package tsch.stech.sq.analytics

import com.dalsalor.yiyuan.bean.main.PopBean
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.util.Log
import app.core.module.launch.GameLauncher
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.bean.growing.GrowingData
import com.dalsalor.yiyuan.utils.GsonUtils
import com.game.sdk.bean.MiniGameInfo
import tsch.stech.qtech.case_.h5.UrlChecker
import tsch.stech.qtech.util.ActivityStack
import tsch.stech.qtech.visibility.H5GameInfo

/**
 * Routes the app's links to their screens: the custom scheme yiyuan://norteria/<path> (deep
 * links, the WeChat open-H5 link, mini-game desktop shortcuts) and the server's link types
 * (1 game topic, 2 game detail, 3 web page).
 */
object ClickTracker {

    private const val TAG = "ClickTracker"

    const val SCHEME = "yiyuan"
    const val HOST = "norteria"

    /** yiyuan://norteria/web?path=<url>: opens the url, a page of the app's H5 host, in the web page. */
    const val PATH_WEB = "/web"

    /** yiyuan://norteria/jumpMiniGame?jsonParams=<mini game JSON>: starts that mini game. */
    const val PATH_MINI_GAME = "/jumpMiniGame"

    const val LINK_TOPIC = 1
    const val LINK_GAME = 2
    const val LINK_WEB = 3

    const val ACTIVITY_WEB = "com.dalsalor.yiyuan.main.web.WebActivity"
    const val ACTIVITY_GAME_TOPIC = "com.dalsalor.yiyuan.main.game.activity.GameTopicActivity"
    const val ACTIVITY_GAME_INFO = "com.dalsalor.yiyuan.main.game.activity.GameInfoActivity"

    /** The extra the screens read their track data from. */
    const val KEY_DOWNLOAD_TRACK = "key_download_track"

    /** A tap on a circle list's "more": reported as the event trackCircleMore. */
    @JvmStatic
    fun trackCircleMore(type: Int, position: Int) =
        EventReporter.send("trackCircleMore", "type" to type, "position" to position)

    /** True for a link of the app's own scheme and host. */
    @JvmStatic
    fun isCustomScheme(uri: Uri?): Boolean {
        return uri != null && SCHEME == uri.scheme && HOST == uri.host
    }

    /**
     * The intent that opened a screen: a link of the app's scheme is routed by [dispatch];
     * anything else is left alone. True when it was routed.
     */
    @JvmStatic
    fun handleSchemeIntent(activity: Activity, intent: Intent?): Boolean {
        val uri = intent?.data ?: return false
        if (!isCustomScheme(uri)) return false
        return dispatch(activity, intent)
    }

    /** Opens the screen the intent's link path names; false for a path with no route. */
    @JvmStatic
    fun dispatch(context: Context, intent: Intent): Boolean {
        val uri = intent.data ?: return false
        Log.d(TAG, "dispatch: $uri")
        return when (uri.path) {
            PATH_WEB -> {
                val url = uri.getQueryParameter("path")
                if (url.isNullOrEmpty() || !UrlChecker.isShareUrl(url)) return false
                context.startActivity(webIntent(context, url, null))
                true
            }

            PATH_MINI_GAME -> {
                val game = GsonUtils.fromJson(uri.getQueryParameter("jsonParams"), MiniGameInfo::class.java)
                val appId = game?.miniGameAppId
                if (appId.isNullOrEmpty()) return false
                GameLauncher.getInstance().launchMiniGame(
                    context, game.gameId, H5GameInfo(game.gameId, game.gameName ?: ""), appId
                )
                true
            }

            else -> false
        }
    }

    /**
     * Opens a server link by its type: 1 the game topic with id [linkUrl], 2 the game detail of
     * game id [linkUrl] (decimal), 3 the web page at [linkUrl]. Other types open nothing.
     * [subjectType] is not read by these routes.
     */
    @JvmStatic
    fun jumpByLink(context: Context, linkType: Int, linkUrl: String?, subjectType: Int, trackData: Parcelable?): Boolean {
        val link = linkUrl ?: return false
        val intent = when (linkType) {
            LINK_TOPIC -> screen(context, ACTIVITY_GAME_TOPIC).putExtra("id", link)
            LINK_GAME -> screen(context, ACTIVITY_GAME_INFO).putExtra("gameId", link.toIntOrNull() ?: return false)
            LINK_WEB -> webIntent(context, link, null)
            else -> return false
        }
        trackData?.let { intent.putExtra(KEY_DOWNLOAD_TRACK, it) }
        context.startActivity(intent)
        return true
    }

    /**
     * A link tapped in a message or post: an http(s) link opens in the web page; any other link
     * is a parameter string ("type=2&amp;id=1001") opened by its type and id as [jumpByLink] does.
     * True when a screen was opened. [growingData] is not read here.
     */
    @JvmStatic
    fun handleLinkClick(link: String?, trackData: Parcelable?, growingData: GrowingData?): Boolean {
        if (link.isNullOrEmpty()) return false
        val context: Context = ActivityStack.getTopActivity() ?: BTApp.getContext()
        if (isHttpLink(link)) {
            context.startActivity(webIntent(context, link, trackData))
            return true
        }
        val params = linkParams(link)
        val type = params["type"]?.toIntOrNull() ?: return false
        return jumpByLink(context, type, params["id"], 0, trackData)
    }

    /**
     * A web page's download link ("type=2&id=1001", the part after "/type" of its url): opened by its
     * type and id as [jumpByLink] does, so a game link leads to the game's page and its download.
     * True when a screen was opened. [fromGame] is not read here.
     */
    @JvmStatic
    fun handleDownload(link: String?, context: Context, fromGame: Boolean, trackData: Parcelable?): Boolean {
        if (link.isNullOrEmpty()) return false
        val params = linkParams(link)
        val type = params["type"]?.toIntOrNull() ?: return false
        return jumpByLink(context, type, params["id"], 0, trackData)
    }

    /** The type a non-http link names (5 is a user), or 0 when it names none. */
    @JvmStatic
    fun getClickType(link: String?): Int {
        if (link.isNullOrEmpty() || isHttpLink(link)) return 0
        return linkParams(link)["type"]?.toIntOrNull() ?: 0
    }

    private fun isHttpLink(link: String): Boolean =
        link.startsWith("http://") || link.startsWith("https://")

    /** "a=1&amp;b=2" (HTML-escaped or not) as a map; a part without "=" is skipped. */
    private fun linkParams(link: String): Map<String, String> {
        return link.replace("&amp;", "&").split("&")
            .mapNotNull { part -> part.split("=", limit = 2).takeIf { it.size == 2 } }
            .associate { it[0] to it[1] }
    }

    /**
     * The home float ball (or its icon, [fromIcon]) tapped: opens its page (floatBallUrl) in the web
     * page. Nothing opens when the ball names no page. [fromIcon] is not read here.
     */
    @JvmStatic
    fun handleFloatBall(activity: Activity, popBean: PopBean?, fromIcon: Boolean) {
        val url = popBean?.data?.floatBallUrl
        if (url.isNullOrEmpty()) return
        activity.startActivity(webIntent(activity, url, null))
    }

    /** Opens a screen of the app by its class. */
    @JvmStatic
    fun open(context: Context, screen: Class<out Activity>) {
        context.startActivity(screen(context, screen.name))
    }

    /** [jumpByLink] from a card that carries its GrowingIO data; [growingData] is not read here. */
    @JvmStatic
    fun jumpByLink(
        context: Context, linkType: Int, linkUrl: String?, subjectType: Int,
        growingData: GrowingData?, trackData: Parcelable?
    ): Boolean = jumpByLink(context, linkType, linkUrl, subjectType, trackData)

    private fun webIntent(context: Context, url: String, trackData: Parcelable?): Intent {
        return screen(context, ACTIVITY_WEB)
            .putExtra("url", url)
            .putExtra("notitle", false)
            .putExtra("showOnlyClose", false)
            .putExtra("fullScreen", false)
            .also { intent -> trackData?.let { intent.putExtra(KEY_DOWNLOAD_TRACK, it) } }
    }

    /** An intent for a screen by its class name; from a non-activity context it opens a new task. */
    private fun screen(context: Context, className: String): Intent {
        val intent = Intent().setClassName(context, className)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }
}
