/*
 * Builds the JSON answers of the system-info APIs from the activity's resources, window, package
 * and system services. Each getter builds a fresh object and shares no state, so they can be
 * called in any order. getSystemInfo merges the device, window, app and settings objects into one.
 * Pixel sizes go through toPx, which reads the density at the moment of the call.
 */
package com.syvonix.lib.applet.api.device

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.location.LocationManager
import android.net.wifi.WifiManager
import android.os.Build
import android.webkit.WebSettings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import org.json.JSONObject
import java.util.Locale

/**
 * Reads the device, window, app and settings facts the system-info APIs answer with. Sizes are in
 * the applet's px (device pixels divided by the density), as the page lays out.
 */
class SystemInfoHandler(private val activity: Activity) {

    private val density: Float
        get() = activity.resources.displayMetrics.density

    /**
     * Divides device pixels by density and rounds: 1080 at density 2.75 gives 392.7, reported as
     * 393.
     */
    private fun toPx(value: Int): Int = Math.round(value / density)

    fun getDeviceInfo(): JSONObject? = JSONObject()
        .put("brand", Build.BRAND)
        .put("model", Build.MODEL)
        .put("system", "Android ${Build.VERSION.RELEASE}")
        .put("platform", "android")
        .put("abi", Build.SUPPORTED_ABIS.firstOrNull() ?: "")

    fun getWindowInfo(): JSONObject? {
        val metrics = activity.resources.displayMetrics
        val decor = activity.window?.decorView
        // Before the first layout the decor view has no size: the window is the whole screen.
        val windowWidth = decor?.width?.takeIf { it > 0 } ?: metrics.widthPixels
        val windowHeight = decor?.height?.takeIf { it > 0 } ?: metrics.heightPixels
        // Measured in device pixels like the metrics above, so it goes through the same toPx
        // conversion.
        val statusBarHeight = statusBarHeight()
        return JSONObject()
            .put("pixelRatio", metrics.density.toDouble())
            .put("screenWidth", toPx(metrics.widthPixels))
            .put("screenHeight", toPx(metrics.heightPixels))
            .put("windowWidth", toPx(windowWidth))
            .put("windowHeight", toPx(windowHeight))
            .put("statusBarHeight", toPx(statusBarHeight))
            .put("screenTop", 0)
    }

    fun getAppBaseInfo(): JSONObject? {
        // Night mode only when the masked bits equal UI_MODE_NIGHT_YES; an undefined night mode
        // reports "light".
        val night = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        // A missing package or a null versionName both yield an empty version string.
        val version = try {
            activity.packageManager.getPackageInfo(activity.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        // fontSizeSetting scales a base of 16 by the user's font scale: a scale of 1.15 gives
        // 18.4, rounded to 18.
        return JSONObject()
            .put("language", Locale.getDefault().toLanguageTag())
            .put("version", version)
            .put("theme", if (night) "dark" else "light")
            .put("fontSizeSetting", Math.round(16 * activity.resources.configuration.fontScale))
    }

    fun getSystemSetting(): JSONObject? {
        val bluetooth = activity.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
        val location = activity.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        // A missing service makes its flag false through the == true checks.
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // Bluetooth reads false when isEnabled throws SecurityException. Location is on if either
        // the GPS or the network provider is enabled.
        return JSONObject()
            .put("bluetoothEnabled", try { bluetooth?.adapter?.isEnabled == true } catch (e: SecurityException) { false })
            .put("locationEnabled", location?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true ||
                    location?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true)
            .put("wifiEnabled", wifi?.isWifiEnabled == true)
            .put("deviceOrientation", if (landscape) "landscape" else "portrait")
    }

    /**
     * Each permission reads "authorized" only when granted. Notifications come from
     * areNotificationsEnabled, not from a permission check.
     */
    fun getAppAuthorizeSetting(): JSONObject? = JSONObject()
        .put("albumAuthorized", authorized(Manifest.permission.READ_EXTERNAL_STORAGE))
        .put("bluetoothAuthorized", authorized(Manifest.permission.BLUETOOTH))
        .put("cameraAuthorized", authorized(Manifest.permission.CAMERA))
        .put("locationAuthorized", authorized(Manifest.permission.ACCESS_FINE_LOCATION))
        .put("microphoneAuthorized", authorized(Manifest.permission.RECORD_AUDIO))
        .put("notificationAuthorized",
            if (NotificationManagerCompat.from(activity).areNotificationsEnabled()) "authorized" else "denied")

    fun getRendererUserAgent(): JSONObject? {
        // If the WebView user agent throws, the http.agent property is used; if that is null too,
        // the method returns null.
        val userAgent = try {
            WebSettings.getDefaultUserAgent(activity)
        } catch (t: Throwable) {
            System.getProperty("http.agent")
        } ?: return null
        return JSONObject().put("userAgent", userAgent)
    }

    /**
     * Device, window, app and settings facts in one object.
     */
    fun getSystemInfo(): JSONObject? {
        val info = JSONObject()
        // listOfNotNull drops null parts. No key appears in two parts, so nothing is lost; a
        // shared key would take the later part's value.
        listOfNotNull(getDeviceInfo(), getWindowInfo(), getAppBaseInfo(), getSystemSetting()).forEach { part ->
            part.keys().forEach { info.put(it, part.get(it)) }
        }
        return info
    }

    private fun authorized(permission: String): String =
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            "authorized"
        } else {
            "denied"
        }

    private fun statusBarHeight(): Int {
        // getIdentifier returns 0 when the dimen is absent, and the status bar height is then
        // reported as 0.
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
