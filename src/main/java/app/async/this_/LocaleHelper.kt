/*
 * Reads the app locale from the custom config when ConfigHolder has one, and otherwise from
 * FinAppClient's config. If neither gives a locale, it falls back to simplified Chinese.
 * getAppLanguage reduces that locale to "zh" or "en". setAppLocale writes a locale into a
 * Context's resource configuration.
 */
package app.async.this_

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppConfig
import java.util.Locale
import app.async.lib.core.config.ConfigHolder

object LocaleHelper {

    fun getLocale(): Locale {
        val config: FinAppConfig? =
            if (ConfigHolder.instance.hasCustomConfig()) {
                ConfigHolder.instance.customConfig()
            } else {
                FinAppClient.finAppConfig
            }
        // A null config and a config with a null locale both end at SIMPLIFIED_CHINESE.
        return (if (config != null) {
            config.locale
        } else {
            null
        } ?: Locale.SIMPLIFIED_CHINESE)
    }

    fun getAppLanguage(): String {
        // Any language other than Chinese, such as "fr" or "ja", maps to "en"; every locale whose
        // language is "zh" maps to "zh".
        return if (getLocale().language != "zh") "en" else "zh"
    }

    fun setAppLocale(context: Context, locale: Locale) {
        val resources: Resources = context.resources
        val config = resources.configuration
        // On N and above the locale list is also reset, so that it holds only this locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocale(locale)
            config.setLocales(LocaleList(locale))
            context.createConfigurationContext(config)
        } else {
            config.setLocale(locale)
        }

        // Runs on every API level and applies the edited configuration to the context's Resources.
        context.resources.updateConfiguration(config, context.resources.displayMetrics)

    }

}
