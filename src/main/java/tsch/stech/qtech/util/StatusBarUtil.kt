package tsch.stech.qtech.util

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager
import androidx.core.view.WindowCompat
import com.dalsalor.yiyuan.app.BTApp

/**
 * Status bar colour and icon tone. "Light" status bars carry dark icons (black text); "dark"
 * ones carry white icons.
 */
object StatusBarUtil {

    @JvmStatic
    fun getStatusBarHeight(): Int = BTApp.getStatusBarHeight(BTApp.getContext())

    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window.statusBarColor = color
    }

    /** True gives dark icons on a light bar, false white icons. */
    @JvmStatic
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = light
    }

    @JvmStatic
    fun setLightMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarLight(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    @JvmStatic
    fun setStatusBarStyle(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /** True for black text, false for white. */
    @JvmStatic
    fun setDarkFont(activity: Activity, dark: Boolean) = setLightStatusBar(activity, dark)

    /** True for a dark bar with white icons. */
    @JvmStatic
    fun setDarkMode(activity: Activity, dark: Boolean) = setLightStatusBar(activity, !dark)

    @JvmStatic
    fun setStatusBarDarkMode(activity: Activity, dark: Boolean) = setDarkMode(activity, dark)

    @JvmStatic
    fun setStatusBarTheme(activity: Activity, dark: Boolean) = setDarkMode(activity, dark)

    /** A see-through status bar over the content; darkFont picks the icon tone. */
    @JvmStatic
    @JvmOverloads
    fun setTransparent(activity: Activity, darkFont: Boolean = false) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
        activity.window.statusBarColor = Color.TRANSPARENT
        setLightStatusBar(activity, darkFont)
    }

    @JvmStatic
    fun setTranslucent(activity: Activity, darkFont: Boolean) = setTransparent(activity, darkFont)

    /** Hides the status bar. */
    @JvmStatic
    fun setFullScreen(activity: Activity) {
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
