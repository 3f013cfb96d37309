/*
 * Holds fixed theme values: a package name, Color.BLUE as the primary color, and an app name.
 */
package tsch.stech.qtech.case_.theme

import android.graphics.Color

class ThemeConfig {
    val packageName: String = "com.example.gameapp"

    val primaryColor: Int = Color.BLUE

    val appName: String = "\u6e38\u620f\u4e2d\u5fc3"
}
