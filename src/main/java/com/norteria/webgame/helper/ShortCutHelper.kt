/*
 * Builds pinned home-screen shortcuts that relaunch a web game, loading the game icon into a
 * bitmap and packing the launch extras into a ShortcutInfoCompat. Both addShortCut and
 * getShortcutId pass the URL through dealJumpUrl before building the info. Because the processed
 * URL becomes the shortcut id, both return the same id for the same input. addShortCut then goes
 * through a permission check and hands the info to the shared ShortcutCore instance, while
 * getShortcutId only works out the id and gives it back to a suspended caller.
 */
package com.norteria.webgame.helper

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import com.norteria.webgame.LandWebGameActivity
import com.norteria.webgame.WebGameActivity
import com.game.sdk.utils.BitmapUtils
import com.game.sdk.helper.shortcut.ShortcutPermission
import com.dalsalor.yiyuan.utils.extension.resumeSafely
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.WebConstants
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

object ShortCutHelper {
    /**
     * dealJumpUrl checks for this query parameter before adding it to shortcut URLs.
     */
    const val TARGET_URL_PARAM = "quickJumpKey"

    private fun createShortCut(
        activity: AppCompatActivity,
        url: String,
        gameId: Int,
        gameName: String,
        gameIcon: String,
        gameIconBitmap: Bitmap,
        token: String,
        orientation: Int,
        mJsApi: JsApi?,
        giftStatus: Int
    ) {
        val shortcutInfo = getShortcutInfoCompat(
            activity,
            url,
            gameId,
            gameName,
            gameIcon,
            gameIconBitmap,
            token,
            orientation
        )
        // The shortcut is created only inside the permission callback, so nothing is pinned unless
        // checkShortcutPermission calls it for this id.
        ShortcutPermission.getInstance().checkShortcutPermission(
            activity,
            shortcutInfo.id
        ) {
            ShortcutCore.INSTANCE.createShortcut(activity, url, shortcutInfo, mJsApi)
        }
    }

    //动态generate一个跳转参数
    private fun dealJumpUrl(url: String): String {
        var jumpUrl = url
        // The parameter is added only when the parsed parameters lack it, so a URL that already
        // has it is left unchanged. For example, "play" becomes "play?&quickJumpKey=1" and
        // "play?a=2" becomes "play?a=2&quickJumpKey=1".
        if (!WebConstants.getParamFromUrl(jumpUrl).containsKey(TARGET_URL_PARAM)) {
            jumpUrl += (if (jumpUrl.contains("?")) "&" else "?&") + TARGET_URL_PARAM + "=1"
        }
        return  jumpUrl
    }

    private fun getShortcutInfoCompat(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String,
        gameIcon: String,
        gameIconBitmap: Bitmap,
        token: String,
        orientation: Int
    ): ShortcutInfoCompat {
        val shortcutIntent = Intent()
        // An orientation of 1 opens the landscape activity; any other value opens WebGameActivity.
        shortcutIntent.setClass(
            context,
            if (orientation == 1) LandWebGameActivity::class.java else WebGameActivity::class.java
        )
        shortcutIntent.action = "android.intent.action.CREATE_SHORTCUT"
        shortcutIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        // The launched activity receives these extras when the shortcut is tapped.
        shortcutIntent.putExtra("url", url)
        shortcutIntent.putExtra("token", token)
        shortcutIntent.putExtra("h5GameGameId", gameId)
        shortcutIntent.putExtra("h5gameName", gameName)
        shortcutIntent.putExtra("h5gameIcon", gameIcon)
        shortcutIntent.putExtra("orientation", orientation)
        // The URL is also the shortcut id, so two games with the same processed URL share one id.
        return ShortcutInfoCompat.Builder(context, url)
            .setShortLabel(gameName)
            .setIntent(shortcutIntent)
            .setIcon(IconCompat.createWithBitmap(gameIconBitmap))
            .build()
    }

    fun addShortCut(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int,
        jsApi: JsApi?,
        giftStatus: Int
    ) {
        // A missing name or icon ends the call silently, with no shortcut and no callback.
        if (gameName == null) {
            return
        }
        if (icon == null) {
            return
        }
        // Only an AppCompatActivity context has the lifecycleScope used here, and the job is
        // cancelled with that activity's lifecycle. Any other context is ignored.
        if (context is AppCompatActivity) {
            context.lifecycleScope.launch(Dispatchers.Main) {
                // The icon URL is turned into a bitmap on the main dispatcher. A null result skips
                // creation entirely.
                val gameIconBitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
                // Building the shortcut and checking the permission then run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    if (gameIconBitmap != null) {
                        createShortCut(
                            context,
                            dealJumpUrl(url),
                            gameId,
                            gameName,
                            icon,
                            gameIconBitmap,
                            token,
                            orientation,
                            jsApi,
                            giftStatus
                        )
                    }
                }
            }
        }
    }

    /**
     * Suspends until the id a shortcut would have is known, without creating the shortcut. It
     * returns the processed URL. It returns an empty string when the context is not an
     * AppCompatActivity, the name or icon is empty, or the icon cannot be loaded.
     */
    suspend fun getShortcutId(
        context: Context,
        url: String,
        gameId: Int,
        gameName: String?,
        icon: String?,
        token: String,
        orientation: Int
    ): String = suspendCancellableCoroutine { continuation ->
        if (context is AppCompatActivity) {
            // After the launched job completes for any reason, including cancellation with the
            // activity's lifecycle, resumeSafely is also called with an empty string. In normal
            // runs the earlier resume calls have already delivered the result.
            context.lifecycleScope.launch(Dispatchers.Main) {
                if (TextUtils.isEmpty(gameName) || TextUtils.isEmpty(icon)) {
                    continuation.resume("")
                } else {
                    // The non-null assertion holds because isEmpty has just returned false for
                    // icon. Here the bitmap is downloaded on IO.
                    val gameIconBitmap = icon!!.let {
                        withContext(Dispatchers.IO) { BitmapUtils.getInstance().urlTranBitmap(it) }
                    }
                    if (gameIconBitmap == null) {
                        continuation.resume("")
                    } else {
                        val shortcutInfo = getShortcutInfoCompat(
                            context,
                            dealJumpUrl(url),
                            gameId,
                            gameName!!,
                            icon,
                            gameIconBitmap,
                            token,
                            orientation
                        )
                        continuation.resume(shortcutInfo.id)
                    }
                }
            }.invokeOnCompletion { continuation.resumeSafely("") }
        } else {
            continuation.resume("")
        }
    }
}
