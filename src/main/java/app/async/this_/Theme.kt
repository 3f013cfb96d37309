/*
 * Tracks the app's light or dark theme. The system mode comes from the night flag in the
 * configuration and is stored in private SharedPreferences under theme_mode. It is compared with
 * the stored value, and a change raises an onThemeUpdate event on the service view. Other helpers
 * pick a per-theme JSON block and set AppCompat's local night mode from the UI config.
 */
package app.async.this_

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.syvonix.lib.applet.appservice.ServiceView
import com.syvonix.lib.applet.client.FinAppConfig
import com.syvonix.lib.applet.config.AppConfig
import org.json.JSONObject

fun getThemeMode(context: Context): String {
    val sp  = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
    // Returns an empty string when nothing has been saved yet.
    return sp.getString("theme_mode",null) ?: ""
}

internal fun updateAppTheme(context: Context, appService: ServiceView, appConfig: AppConfig) {
    if(!appConfig.darkMode) return
    val themeMode = getSystemThemeMode(context)
    val oldThemeMode = getThemeMode(context)
    // The empty check skips the event on the first run, when no earlier mode is stored; for
    // example, stored light and system dark sends {"theme":"dark"}, and the new mode is saved
    // either way.
    if (oldThemeMode.isNotEmpty() && themeMode != oldThemeMode) {
        val data = JSONObject()
        data.put("theme", themeMode)
        appService.subscribeHandlerDefault("onThemeUpdate", data.toString())
    }
    saveThemeMode(context, themeMode)
}

fun getSystemThemeMode(context: Context): String {
    val uiMode = context.resources.configuration.uiMode
    // Any value without the night-yes bit, including an undefined night mode, counts as light.
    return if (uiMode and Configuration.UI_MODE_NIGHT_YES != 0) "dark" else "light"
}

fun isAutoAdaptDarkMode(config: FinAppConfig.UIConfig?): Boolean {
    return config?.isAutoAdaptDarkMode ?: false
}

fun themeConfigOf(context: Context, config: JSONObject): JSONObject? {
    if (com.syvonix.lib.applet.utils.AppEnvironment.instance.getFinAppConfig().uiConfig?.isAutoAdaptDarkMode == true) {
        // The __theme__ object holds dark and light sub-objects, and the result is null when
        // auto-adapt is off, the block is missing or the key for the current mode is absent.
        val themeConfig = config.optJSONObject("__theme__")
        return themeConfig?.let {
            when (getSystemThemeMode(context)) {
                "dark" -> it.optJSONObject("dark")
                "light" -> it.optJSONObject("light")
                else -> null
            }
        }
    }
    return null
}

fun applyNightMode(delegate: AppCompatDelegate, config: FinAppConfig.UIConfig?) {
    if (isAutoAdaptDarkMode(config)) {
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    } else {
        delegate.setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }
}

fun saveThemeMode(context: Context,themeMode:String) {
    val editor = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()
    editor.putString("theme_mode", themeMode)
    editor.apply()
}
