/*
 * Pins a shortcut through the launcher or refreshes one that is already pinned, and tracks the
 * launcher's confirmation with a one-shot broadcast receiver. createShortcut first scans the
 * pinned shortcuts by id. A match is updated in place, and no match leads to a pin request. An
 * exception from either path, including the one thrown on purpose for a same-label conflict on
 * some manufacturers, leads to a retry with a dot added to the label. All callers share one lazily
 * created instance, so the pending receiver and the enterShortCut flag are shared across requests.
 */
package com.norteria.webgame.helper

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.norteria.webgame.util.JsApi
import com.norteria.webgame.util.WebConstants
import kotlin.LazyThreadSafetyMode

class ShortcutCore {

    /**
     * Reports whether a pinned shortcut with exactly this id exists. Below API 25 there is no
     * ShortcutManager, so the answer is always false.
     */
    fun fetchExitShortcut(context: Context, id: String): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
            val list = manager.pinnedShortcuts
            for (item in list) {
                if (item.id == id) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 获取是否为进入了快捷方式
     */
    var enterShortCut = true

    /**
     * Holds the receiver from the latest pin request. At most one is registered at a time, because
     * each new request unregisters the previous one first.
     */
    private var pendingResultCallBack: BroadcastReceiver? = null

    /**
     * Returns true on an id match. When needCheckSameName holds, a different shortcut with the
     * same label throws instead, so the catch in createShortcut can retry with a changed label.
     */
    private fun isShortcutExit(
        context: Context, id: String,
        gameName: CharSequence
    ): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val manager = context.getSystemService(ShortcutManager::class.java) ?: return false
            val list = manager.pinnedShortcuts
            var findGameName = false
            for (item in list) {
                if (item.id == id) {
                    return true
                }
                if (gameName == item.shortLabel) {
                    findGameName = true
                }
            }
            if (findGameName && needCheckSameName()) {
                throw RuntimeException("huawei shortcut exit with same label")
            }
        }
        return false
    }

    /**
     * vivo 及 Android 8.0/8.1 的华为手机需要检查同名快捷方式
     */
    private fun needCheckSameName(): Boolean {
        return if ("vivo".equals(Build.MANUFACTURER, ignoreCase = false)) true else "huawei".equals(
            Build.MANUFACTURER,
            ignoreCase = false
        ) && Build.VERSION.SDK_INT in 26..27
    }

    /**
     * 给快捷方式名称追加"."后重新创建
     */
    private fun specialTypeCreateShortCut(
        context: Context, url: String, shortcutInfoCompat: ShortcutInfoCompat,
        jsApi: JsApi?
    ) {
        try {
            // Reflection rewrites the private label field, so "Game" becomes "Game.". If the field
            // cannot be reached, the stack trace is printed and the original label is requested
            // anyway.
            val field = shortcutInfoCompat.javaClass.getDeclaredField("mLabel")
            field.isAccessible = true
            field[shortcutInfoCompat] = shortcutInfoCompat.getShortLabel().toString() + "."
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The retry goes straight to a pin request without checking existing shortcuts again.
        addShortCut(context, url, shortcutInfoCompat, jsApi)
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun addShortCut(
        context: Context, url: String,
        shortcutInfoCompat: ShortcutInfoCompat,
        mJsApi: JsApi?
    ) {
        // Reset to true on every pin request.
        enterShortCut = true
        val appContext = context.applicationContext
        // Unregistering the previous receiver before registering a new one keeps repeated requests
        // from piling up receivers on the application context.
        pendingResultCallBack?.let { appContext.unregisterReceiver(it) }
        //监听是否创建成功
        val resultCallBack = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                // Unregisters on the first callback, so each receiver handles one result; if the
                // launcher never sends it, the receiver stays registered until the next request.
                appContext.unregisterReceiver(this)
                if (pendingResultCallBack === this) pendingResultCallBack = null
            }
        }
        // The receiver is registered on the application context so it outlives the activity that
        // asked for the shortcut.
        appContext.registerReceiver(
            resultCallBack,
            IntentFilter("general.intent.action.SHORTCUT_ADDED")
        )
        pendingResultCallBack = resultCallBack
        val shortcutAdded = Intent()
        shortcutAdded.action = "general.intent.action.SHORTCUT_ADDED"
        // The broadcast is limited to this app's package and uses the same action as the
        // receiver's filter.
        shortcutAdded.setPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT makes every request reuse one PendingIntent,
        // with its contents replaced by the newest intent.
        val action = PendingIntent.getBroadcast(
            context, 0,
            shortcutAdded, PendingIntent.FLAG_UPDATE_CURRENT
        )
        // The intent sender is fired only once the shortcut is actually pinned. The logged boolean
        // says only whether the launcher accepted the request.
        Log.d(
            "ShortcutManager_",
            " 是否支持创建快捷方式 requestPinShortcut:" + ShortcutManagerCompat.requestPinShortcut(
                context,
                shortcutInfoCompat, action.intentSender
            )
        )
    }

    private fun updatePinShortcut(context: Context, info: ShortcutInfoCompat): Boolean {
        var resultState = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // The compat info is converted to a platform ShortcutInfo. Below API 25 nothing is
            // updated and false is returned.
            val shortcutInfo = info.toShortcutInfo()
            resultState = updatePinShortcut(context, shortcutInfo)
        }
        return resultState
    }

    private fun updatePinShortcut(context: Context, info: ShortcutInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val manager = context.getSystemService(
                ShortcutManager::class.java
            ) ?: return false
            // The manager's boolean result is returned, but createShortcut does not use it.
            return manager.updateShortcuts(listOf(info))
        }
        return false
    }

    fun createShortcut(
        context: Context, url: String,
        shortcutInfoCompat: ShortcutInfoCompat,
        mJsApi: JsApi?
    ) {
        try {
            // The id and label come from the info built by ShortCutHelper, where the id is the
            // processed game URL.
            val id = shortcutInfoCompat.id
            val gameName = shortcutInfoCompat.shortLabel
            if (isShortcutExit(context, id, gameName)) {
                // An existing shortcut is refreshed instead of pinned again, and the shared report
                // flag is cleared first.
                WebConstants.reportShortCutClickResult = false
                updatePinShortcut(context, shortcutInfoCompat)
            } else {
                addShortCut(context, url, shortcutInfoCompat, mJsApi)
            }
        } catch (ignored: Exception) {
            //出现异常时改名后重新创建
            specialTypeCreateShortCut(context, url, shortcutInfoCompat, mJsApi)
        }
    }

    companion object {
        /**
         * Synchronized lazy initialization ensures a single instance even when it is first
         * accessed from several threads.
         */
        val INSTANCE: ShortcutCore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShortcutCore()
        }
    }
}
