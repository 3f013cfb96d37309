/*
 * Checks location updates, which start only after both Android permission and the user's scope
 * dialog. A GPS provider is set up with a last known fix, and onLocationChange events are captured
 * as "type lat,lng". After the positive click, the last known fix is reported first and then each
 * new fix. Once stopped, new fixes are not reported, but a restart reports the newest last known
 * fix again. Any type other than wgs84 is reported as gcj02. onCreate comes before the first
 * invoke and onDestroy at the end.
 */
package com.syvonix.lib.applet.api.location

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.appletScreen
import com.syvonix.lib.applet.main.ServiceEventBridge
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LocationModuleTest {

    private val results = mutableListOf<String>()
    private val callback = object : ICallback {
        override fun onSuccess(result: JSONObject?) { results += "ok" }
        override fun onFail(result: JSONObject?) { results += result!!.getString("errMsg") }
    }

    /**
     * Makes a GPS fix with a fixed 5 m accuracy; the time value keeps successive fixes apart.
     */
    private fun fix(lat: Double, lng: Double, at: Long) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; accuracy = 5f; time = at
    }

    @Test
    fun updatesStartFromTheLastKnownLocationOnceScopeAndPermissionAreGiven() {
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // This fix becomes the last known location that a start reports first.
        shadowOf(manager).simulateLocation(fix(31.25, 121.5, 1000))
        val activity = appletScreen("{\"appId\":\"loc1\"}")
        val events = mutableListOf<String>()
        ServiceEventBridge.of(activity).receiver = { event, params ->
            val p = JSONObject(params)
            events += "$event ${p.getString("type")} ${p.getDouble("latitude")},${p.getDouble("longitude")}"
        }
        val module = LocationModule(activity)
        // The module exposes three APIs.
        assertEquals(3, module.apis().size)
        module.onCreate()

        // Permissions are granted up front, so only the scope dialog stands between the call and
        // the updates.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        module.invoke("startLocationUpdate", JSONObject().put("type", "wgs84"), callback)
        // Nothing runs before the user allows the location scope.
        assertEquals(listOf<String>(), results)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted after the click, which reports the last known fix.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(manager).simulateLocation(fix(30.5, 120.25, 2000))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ok"), results)
        // The first event is the last known fix from before the start; the second is the fix
        // simulated afterwards.
        assertEquals(listOf("onLocationChange wgs84 31.25,121.5", "onLocationChange wgs84 30.5,120.25"), events)

        // Stopped, no fix reaches the applet; any type but wgs84 is reported as gcj02.
        module.invoke("stopLocationUpdate", JSONObject(), callback)
        // Arrives while updates are stopped, so no event is sent, but it becomes the last known
        // location.
        shadowOf(manager).simulateLocation(fix(1.0, 2.0, 3000))
        module.invoke("startLocationUpdate", JSONObject().put("type", "bd09"), callback)
        shadowOf(Looper.getMainLooper()).idle()
        // The restart answers ok with no second dialog click, so the scope is not asked for again.
        assertEquals(listOf("ok", "ok", "ok"), results)
        // This third event is the (1,2) fix reported at restart, typed gcj02 because bd09 is not
        // wgs84.
        assertEquals("onLocationChange gcj02 1.0,2.0", events.last())
        assertEquals(3, events.size)
        module.onDestroy()
    }
}
