/*
 * Extension helpers on Activity measure the usable app area, read and change full-screen and
 * system UI state, adjust the window background and display cutout, and request storage or media
 * permissions depending on the Android version. Size getters use the measured content view and
 * fall back to display metrics while that view still reports 0. The float variants substitute the
 * configured float-window size when float mode is on. addSystemUiFlags and clearSystemUiFlags both
 * go through setSystemUiFlags, which changes only masked bits. The permission helpers hand their
 * callbacks to checkPermissions, or call onGranted directly when no request is made.
 */
package com.syvonix.lib.applet.ui.window

import android.Manifest
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.main.FinAppletContainer
import sdk.applet.engine.core.util.helper.WindowUiFlags

inline val Activity.appScreenWidth: Int
    get() {
        // For FinAppHomeActivity, R.id.root is preferred and android.R.id.content is used if it is
        // absent; other activities use the content view only.
        val measuredWidth = when (this) {
            is FinAppHomeActivity -> {
                val contentView = (findViewById<View>(R.id.root) ?: findViewById<View>(android.R.id.content))
                contentView?.measuredWidth ?: 0
            }
            else -> findViewById<View>(android.R.id.content)?.measuredWidth
                    ?: 0
        }
        // Before the first layout pass the view measures 0, so the full display width is returned
        // instead.
        return if (measuredWidth == 0) {
            resources.displayMetrics.widthPixels
        } else measuredWidth
    }

inline val Activity.appScreenHeight: Int
    get() {
        // Same view lookup and zero fallback as appScreenWidth, applied to height.
        val measuredHeight = when (this) {
            is FinAppHomeActivity -> {
                ((findViewById<View>(R.id.root) ?: findViewById<View>(android.R.id.content))?.measuredHeight
                        ?: 0)
            }
            else -> findViewById<View>(android.R.id.content)?.measuredHeight
                    ?: 0
        }
        return if (measuredHeight == 0) {
            resources.displayMetrics.heightPixels
        } else measuredHeight
    }

val Activity.floatAppScreenWidth: Int
    get() {
        // A null at any step of this chain, or a non-FinAppHomeActivity, yields null and so the
        // plain appScreenWidth.
        val floatWindowConfig = (this as? FinAppHomeActivity)?.finAppletContainer?.finAppConfig?.uiConfig?.floatWindowConfig
        // Float mode on returns the configured width without checking it against the screen.
        val floatAppScreenWidth = if (floatWindowConfig != null && floatWindowConfig.floatMode) {
            floatWindowConfig.width
        } else appScreenWidth
        return floatAppScreenWidth
    }

val Activity.floatAppScreenHeight: Int
    get() {
        val floatWindowConfig = (this as? FinAppHomeActivity)?.finAppletContainer?.finAppConfig?.uiConfig?.floatWindowConfig
        return if (floatWindowConfig != null && floatWindowConfig.floatMode) {
            floatWindowConfig.height
        } else appScreenHeight
    }

val Activity.isFullScreenOn: Boolean
    get() {
        fun Int.hasFlags(mask: Int): Boolean {
            // Every bit of mask must be set: 1028 and 1024 is 1024, so hasFlags(1024) is true,
            // while 4 and 1024 is 0, so false.
            return this and mask == mask
        }
        // 1024: window FLAG_FULLSCREEN, 4: SYSTEM_UI_FLAG_FULLSCREEN
        return window?.let { window ->
            val attributes = window.attributes
            val flags = attributes.flags
            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility
            // Either the window flag or the decor view's system UI flag counts; a null window
            // gives false.
            flags.hasFlags(1024) || systemUiVisibility.hasFlags(4)
        } ?: false
    }

internal inline fun Activity.hideStatusBar() {
    val decorView = window.decorView
    // Assigns rather than ORs, so any other system UI flags set earlier are cleared.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
}

internal inline fun Activity.showStatusBar() {
    val decorView = window.decorView
    // SYSTEM_UI_FLAG_VISIBLE is 0, so this clears every system UI flag, not only the full-screen
    // one.
    decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
}

internal inline fun Activity.addSystemUiFlags(flags: Int) {
    // Passing flags as both value and mask sets those bits and keeps all others.
    setSystemUiFlags(flags, flags)
}

internal inline fun Activity.clearSystemUiFlags(flags: Int) {
    // A value of 0 under the mask clears just those bits.
    setSystemUiFlags(0, flags)
}

internal inline fun Activity.setSystemUiFlags(flags: Int, mask: Int) {
    window?.decorView?.also { decorView ->
        val currentSystemUiVisibility = decorView.systemUiVisibility
        // Bits inside mask take their value from flags and bits outside keep their current value:
        // current 0b0110, flags 0b0001, mask 0b0011 gives 0b0100 or 0b0001 = 0b0101.
        decorView.systemUiVisibility = currentSystemUiVisibility and mask.inv() or (flags and mask)
    }
}

internal inline fun Activity.setWindowBackgroundTransparent() {
    window.let { window ->
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Also removes the decor view's own background, so neither it nor the window drawable
        // paints a colour.
        window.decorView.background = null
    }
}

internal inline fun Activity.enableDisplayCutout() {
    // layoutInDisplayCutoutMode exists only from API 28, so older versions return unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return
    }
    window?.apply {
        // Assigning the params back through the attributes setter is what applies the change to
        // the window.
        attributes = attributes?.apply {
            layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/** Drops the window's title bar; call before setContentView. */
internal fun setNoTitleBar(activity: Activity) {
    // AppCompat activities take the feature request through the support method.
    if (activity is androidx.appcompat.app.AppCompatActivity) {
        activity.supportRequestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    } else {
        activity.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
    }
}

/** The screen's orientation (Configuration.ORIENTATION_*). */
internal fun Activity.screenOrientation(): Int = resources.configuration.orientation

internal inline fun Activity.fullScreenOnBySystemUiFlags(
        @ColorInt decorBackgroundColor: Int? = null,
        @ColorInt statusBarColor: Int? = null,
        isBarTextDark: Boolean = false
) {
    // With a null window nothing happens; all flag and colour work is done by WindowUiFlags.
    window?.also { window ->
        WindowUiFlags.applyFullScreen(window, decorBackgroundColor, statusBarColor, isBarTextDark)
    }
}

internal inline fun Activity.setStatusBarTransparent(
        @ColorInt decorBackgroundColor: Int?,
        @ColorInt statusBarColor: Int?
) {
    window?.also { window ->
        WindowUiFlags.applyStatusBar(window, decorBackgroundColor, statusBarColor)
    }
}

/**
 * 请求写入存储权限，并在权限允许后执行任务。
 *
 * **注意：** 仅在 Android 6.0（API 23）至 Android 10（API 29）上申请
 * [android.permission.WRITE_EXTERNAL_STORAGE] 权限，其余版本直接执行 [onGranted]。
 */
inline fun Activity.withWriteStoragePermissionsCompat(
        noinline onGranted: () -> Unit,
        noinline onDenied: (Array<String>) -> Unit,
        noinline onDisabledRequest: () -> Unit
) {
    @Suppress("DEPRECATION")
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        checkPermissions(
                *arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                onGranted = onGranted, onDenied = onDenied, onDisabledRequest = onDisabledRequest
        )
    } else {
        // On the other versions no request is made and onGranted runs at once on the calling
        // thread.
        onGranted.invoke()
    }
}

/**
 * 请求读取媒体权限，并在权限允许后执行任务。
 * 在 Android 13（API 33）及以上，按 [mediaTypes] 的位（1 音频、2 图片、4 视频）申请对应的媒体权限，
 * 其余版本申请 READ_EXTERNAL_STORAGE 权限。
 */
inline fun Activity.withReadMediaPermission(
        mediaTypes: Int,
        noinline onGranted: () -> Unit,
        noinline onDenied: (Array<String>) -> Unit,
        noinline onDisabledRequest: () -> Unit
) {
    // For example, mediaTypes 0b0110 on API 33 asks for images and video; mediaTypes 0 there gives
    // an empty array to checkPermissions.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val audio = ((mediaTypes and 0b0001) == 0b0001)
        val images = ((mediaTypes and 0b0010) == 0b0010)
        val video = ((mediaTypes and 0b0100) == 0b0100)
        mutableListOf<String>().apply {
            if (audio) add(Manifest.permission.READ_MEDIA_AUDIO)
            if (images) add(Manifest.permission.READ_MEDIA_IMAGES)
            if (video) add(Manifest.permission.READ_MEDIA_VIDEO)
        }.toTypedArray()
    } else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    checkPermissions(
            *permissions, onGranted = onGranted, onDenied = onDenied, onDisabledRequest = onDisabledRequest
    )
}
