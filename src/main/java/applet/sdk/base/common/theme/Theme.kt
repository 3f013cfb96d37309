package applet.sdk.base.common.theme

import android.content.Context
import android.content.res.Configuration

/**
 * The system's theme mode: "dark" when night mode is on, else "light".
 */
fun getSystemThemeMode(context: Context): String =
    if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
