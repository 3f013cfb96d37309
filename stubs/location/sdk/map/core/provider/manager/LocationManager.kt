// Stand-in for the map SDK's location manager: continuous updates from the platform LocationManager (GPS and network providers), coordinates passed on as the platform gives them.
package location.sdk.map.core.provider.manager

import android.annotation.SuppressLint
import android.content.Context
import android.location.LocationListener
import android.os.Looper
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import org.json.JSONObject

class LocationManager {

    private var listener: LocationListener? = null
    private var background = false

    fun startLocationUpdate(sdkType: String, context: Context, coordType: CoordType, callback: LocationCallback) =
        start(context, coordType, callback, false)

    fun startLocationUpdateBackground(sdkType: String, context: Context, coordType: CoordType, callback: LocationCallback) =
        start(context, coordType, callback, true)

    fun stopLocationUpdate(context: Context, callback: ICallback) {
        stop(context)
        callback.onSuccess(JSONObject().put("errMsg", "stopLocationUpdate:ok"))
    }

    fun isLocationBackground(): Boolean = listener != null && background

    fun onPause(context: Context) {}

    fun onResume(context: Context) {}

    fun onDestroy(context: Context) = stop(context)

    @SuppressLint("MissingPermission")
    private fun start(context: Context, coordType: CoordType, callback: LocationCallback, background: Boolean) {
        stop(context)
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager
        val providers = manager.getProviders(true).filter { it == android.location.LocationManager.GPS_PROVIDER || it == android.location.LocationManager.NETWORK_PROVIDER }
        if (providers.isEmpty()) {
            callback.onFailure("location service unavailable")
            return
        }
        callback.onStartLocation()
        val type = coordType.name.lowercase()
        fun report(l: android.location.Location) = callback.onLocationResult(
            Location(type, l.latitude, l.longitude, l.speed, l.accuracy, l.altitude, l.verticalAccuracyMeters)
        )
        providers.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }?.let { report(it) }
        val l = LocationListener { report(it) }
        providers.forEach { manager.requestLocationUpdates(it, 1000L, 0f, l, Looper.getMainLooper()) }
        listener = l
        this.background = background
    }

    private fun stop(context: Context) {
        listener?.let { (context.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager).removeUpdates(it) }
        listener = null
    }
}
