/*
 * Pins a shortcut to the launcher and reacts when pinning succeeds. createShortcut is the entry
 * point. If a pinned shortcut with the same id exists, it is updated in place. Otherwise a
 * receiver is registered for a package-local broadcast, and pinning is requested with a
 * PendingIntent that sends that broadcast. On vivo devices, and on huawei devices with Android 8.0
 * to 8.1, a pinned shortcut with the same label but another id makes isShortcutExit throw.
 * createShortcut then retries with a "." appended to the label.
 */
package com.game.sdk.helper.shortcut

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.Log
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.game.sdk.finclip.helper.GGSMDHelper
import com.game.sdk.utils.WebConstants
import kotlin.LazyThreadSafetyMode

class ShortcutCore {

    companion object {
        /**
         * The instance is created once under a lock, so every caller shares the one receiver field
         * below.
         */
        val INSTANCE: ShortcutCore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ShortcutCore()
        }
    }

    /**
     * This holds the receiver for the latest pin request and is replaced on each addShortCut call.
     */
    private var shortCutBroadcastReceiver: ShortCutBroadcastReceiver? = null

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun addShortCut(context: Context, shortId: String, shortcutInfoCompat: ShortcutInfoCompat) {
        val action = "general.intent.action.SHORTCUT_ADDED"
        // The previous receiver is unregistered first, so at most one stays registered across
        // repeated requests. It is unregistered through its own stored application context, which
        // is the context it was registered on.
        shortCutBroadcastReceiver?.run {
            this.context.unregisterReceiver(this)
        }
        shortCutBroadcastReceiver = ShortCutBroadcastReceiver(context.applicationContext, shortId)
        context.applicationContext.registerReceiver(
            shortCutBroadcastReceiver,
            IntentFilter(action)
        )
        val pinnedShortcutCallbackIntent =
            Intent()
        pinnedShortcutCallbackIntent.action = action
        // Setting the package limits the success broadcast to this app, which matches the
        // receiver's filter.
        pinnedShortcutCallbackIntent.setPackage(context.packageName)
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses the same PendingIntent
        // slot.
        val successCallback =
            PendingIntent.getBroadcast(
                context, 0,
                pinnedShortcutCallbackIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        //支持添加快捷方式
        Log.d("ShortcutManager_", " 是否支持创建快捷方式 requestPinShortcut:" + ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, successCallback.intentSender))
    }



    /**
     * A matching id returns true at once, even if a same-label entry was already seen. For
     * example, pinned [{id "b", label "Snake"}, {id "a"}] with id "a" returns true and never
     * throws. The method returns false below API 25.
     */
    private fun isShortcutExit(context: Context, id: String, label: CharSequence): Boolean {
        if (VERSION.SDK_INT >= VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager != null) {
                val status = shortcutManager.pinnedShortcuts
                var findSameLabel = false
                for (info in status) {
                    if (info.id == id) {
                        return true
                    }
                    if (label == info.shortLabel) {
                        findSameLabel = true
                    }
                }

                //发现已创建相同label的ShortcutInfo，且满足以下条件之一时抛出异常：
                //1.厂商为vivo
                //2.厂商为华为且Android 8.0~8.1
                if (findSameLabel && needCheckSameName()) {
                    throw RuntimeException("huawei shortcut exit with same label")
                }
            }
        }
        return false
    }

    private fun needCheckSameName(): Boolean {
        // && binds tighter than ||, so vivo matches on any version, while huawei matches only on
        // API 26 to 27. The comparisons are case-sensitive.
        return "vivo".equals(Build.MANUFACTURER, ignoreCase = false) ||
                "huawei".equals(Build.MANUFACTURER, ignoreCase = false)
                && VERSION.SDK_INT >= VERSION_CODES.O && VERSION.SDK_INT <= VERSION_CODES.O_MR1
    }

    private fun specialTypeCreateShortCut(context: Context, shortId: String, shortcutInfoCompat: ShortcutInfoCompat) {
        try {
            // If the field lookup or write fails, the stack trace is printed and the original
            // label is used unchanged.
            val field = shortcutInfoCompat.javaClass.getDeclaredField(
                "mLabel"
            )
            field.isAccessible = true
            // For example, "Snake" becomes "Snake.", so the label no longer equals the pinned one.
            field[shortcutInfoCompat] = shortcutInfoCompat.shortLabel.toString() + "."
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // This calls addShortCut directly and skips the existence check that threw.
        addShortCut(context, shortId, shortcutInfoCompat)
    }

    /**
     * The compat info is converted to the platform type. The method returns false below API 25.
     */
    private fun updatePinShortcut(context: Context, info: ShortcutInfoCompat): Boolean {
        if (VERSION.SDK_INT >= VERSION_CODES.N_MR1) {
            return updatePinShortcut(context, info.toShortcutInfo())
        }
        return false
    }

    fun createShortcut(context: Context,appId: String, shortcutInfoCompat: ShortcutInfoCompat) {
        try {
            val id = shortcutInfoCompat.id
            val shortLabel = shortcutInfoCompat.shortLabel
            if (isShortcutExit(context, id, shortLabel)) {
                // The update path sends no pin request, so the success receiver never runs; the
                // flag is cleared here instead.
                WebConstants.reportShortCutClickResult = false
                updatePinShortcut(context, shortcutInfoCompat)
            } else {
                // appId becomes the receiver's shortId, which it uses only in its log line.
                addShortCut(context, appId, shortcutInfoCompat)
            }
        } catch (ex: Exception) {
            // Any exception in the try, not only the same-label one, leads to the retry with the
            // altered label.
            specialTypeCreateShortCut(context, appId, shortcutInfoCompat)
        }
    }

    /**
     * This checks by id only, with no label rule, and returns false below API 25.
     */
    fun fetchExitShortcut(context: Context, id: String):Boolean {
        if (VERSION.SDK_INT >= VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager != null) {
                val status = shortcutManager.pinnedShortcuts
                for (info in status) {
                    if (info.id == id) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun updatePinShortcut(context: Context, info: ShortcutInfo): Boolean {
        if (VERSION.SDK_INT >= VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            if (shortcutManager != null) {
                return shortcutManager.updateShortcuts(listOf(info))
            }
        }
        return false
    }

    /**
     * The context field is the application context the receiver was registered on, and it is later
     * used to unregister it.
     */
    class ShortCutBroadcastReceiver(val context: Context, private val shortId: String) : BroadcastReceiver() {

        /**
         * This runs on each success broadcast: it clears the flag, logs, dismisses the tips
         * dialog, reports the result, then shows success tips.
         */
        override fun onReceive(cxt: Context?, intent: Intent?) {
            WebConstants.reportShortCutClickResult = false
            Log.d("ShortcutManager_", "onReceive ... shortId:$shortId" + " 快捷方式创建成功 ")
            ShortcutPermission.getInstance().dismissTipsDialog()
            GGSMDHelper.reportWithGame("gio_desktop_results_click","成功")
            ShortcutPermission.getInstance().createShortSuccessTips()
        }
    }
}
