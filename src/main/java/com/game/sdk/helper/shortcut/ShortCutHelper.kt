/*
 * Turns a mini game's data into a pinned launcher shortcut. addShortCut loads the icon from a URL
 * on the IO dispatcher, then hands the bitmap to createShortCut on the main dispatcher.
 * createShortCut builds a ShortcutInfoCompat and gives ShortcutPermission a lambda that asks
 * ShortcutCore to create it. The shortcut id is the mini game app id, and its intent carries the
 * whole MiniGameInfo as JSON inside a scheme URL, aimed at a fixed launch activity.
 */
package com.game.sdk.helper.shortcut

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.lifecycle.lifecycleScope
import com.game.sdk.bean.MiniGameInfo
import com.game.sdk.config.Config
import com.game.sdk.utils.BitmapUtils
import com.dalsalor.yiyuan.utils.GsonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ShortCutHelper {

    /**
     * 创建快捷方式
     * @param context
     * @param miniGameInfo
     * @param iconBitmap
     */
    fun createShortCut(
        context: AppCompatActivity,
        miniGameInfo: MiniGameInfo,
        iconBitmap: Bitmap
    ) {
        //再去设置图标
        val shortcutInfoCompat =
            getShortcutInfoCompat(context, miniGameInfo, iconBitmap)
        //判断是否允许
        ShortcutPermission.getInstance().checkShortcutPermission(
            context,
            shortcutInfoCompat.id,
            {
                // The app id passed here equals shortcutInfoCompat.id, because the builder below
                // uses the same value as the id.
                ShortcutCore.INSTANCE.createShortcut(context, miniGameInfo.getMiniGameAppId(), shortcutInfoCompat)
            }
        )
    }

    /**
     * 创建快捷方式
     * @param context
     * @param miniGameInfo
     * @param iconBitmap
     * @return
     */
    private fun getShortcutInfoCompat(
        context: Context,
        miniGameInfo: MiniGameInfo,
        iconBitmap: Bitmap
    ): ShortcutInfoCompat {
        // The whole object is serialized so the launch activity can rebuild the game info from the
        // shortcut's intent alone.
        val messageJson: String = GsonUtils.toJson(miniGameInfo)
        //开游戏
        var parseUri = Intent.parseUri(
            Config.getSchemeUrlStr(Config.JUMP_APP_TO_MINI_GAME, messageJson),
            Intent.URI_INTENT_SCHEME
        )
        // The explicit class name targets this component in the caller's package, whatever
        // component the parsed URI named.
        parseUri.setClassName(context, "com.dalsalor.yiyuan.main.splash.MiniGameLaunchActivity")
        // This replaces any action the parsed URI carried.
        parseUri.action = "android.intent.action.CREATE_SHORTCUT"
        parseUri.addCategory("android.intent.category.LAUNCHER")
        return ShortcutInfoCompat
            .Builder(context, miniGameInfo.getMiniGameAppId())
            .setShortLabel(miniGameInfo.getGameName())
            .setIntent(parseUri)
            .setIcon(IconCompat.createWithBitmap(iconBitmap))
            .build()
    }

    /**
     * Nothing happens when icon is null, when context is not an AppCompatActivity, or when the
     * bitmap load returns null. The work runs in the activity's lifecycleScope, so it is cancelled
     * if that scope ends first.
     */
    fun addShortCut(context: Context, miniGameInfo: MiniGameInfo, icon: String?) {
        //再去设置图标
        icon?.let {
            (context as? AppCompatActivity)?.lifecycleScope?.launch(Dispatchers.IO) {
                val bitmap = BitmapUtils.getInstance().urlTranBitmap(icon)
                // The result goes back to the main dispatcher before createShortCut works with the
                // activity and ShortcutPermission.
                withContext(Dispatchers.Main) {
                    bitmap?.let { createShortCut(context as AppCompatActivity, miniGameInfo, it) }
                }
            }
        }
    }

}
