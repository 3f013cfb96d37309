/*
 * Offers applets foreground and background location updates through the host activity, but only
 * when a built-in or external map SDK is detected. Each invoke goes through a scope request and a
 * runtime permission request before the lazily created LocationManager starts updates. Fixes and
 * errors are then pushed to the applet as onLocationChange and onLocationChangeError events.
 * Before a background start, the module broadcasts a check to other module instances, and a 200 ms
 * timer decides the outcome from any replies. The receiver is registered in onCreate and removed
 * in onDestroy, and pause and resume are passed on to the manager.
 */
package com.syvonix.lib.applet.api.location

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.syvonix.lib.applet.api.AppletApi
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.fail
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.common.broadcastPermission
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.sdk.location.CoordType
import com.syvonix.lib.applet.sdk.location.LocationCallback
import com.syvonix.lib.applet.sdk.location.model.Location
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.growingio.android.sdk.autoburry.VdsAgent
import java.util.Locale
import org.json.JSONObject
import location.sdk.map.core.provider.manager.LocationManager
import location.sdk.map.core.provider.manager.LocationSdkChecker

class LocationModule(private val activity: FinAppHomeActivity) : AppletApi(activity) {

    private var locationManager: LocationManager? = null

    /**
     * Set only in apis(). The start methods dereference it with !!, so they depend on apis()
     * having found an SDK first.
     */
    private var sdkType: String? = null

    /**
     * Incremented once per background check, so each check broadcast carries its own "times" id
     * that replies can be matched against.
     */
    private var checkCount = 0

    /**
     * Ids of checks that got a reply from another instance. The receiver adds to it and the
     * delayed task in checkBackgroundLocation removes from it.
     */
    private val backgroundTimesList by lazy {
        mutableListOf<Int>()
    }

    /**
     * Identifies this instance in broadcasts. It lets the receiver skip its own check and route
     * replies back to the instance that asked.
     */
    private val sender by lazy {
        hashCode().toString()
    }

    override fun apis(): Array<String> {
        // The inner SDK is tested first, so when both kinds are present sdkType becomes "mapSdk".
        when {
            // SDK内集成地图SDK
            LocationSdkChecker.hasInnerMapSdk(activity) -> sdkType = "mapSdk"
            // SDK外集成地图SDK
            LocationSdkChecker.hasExtMapSdk() -> sdkType = "extSdk"
            else -> {}
        }
        // Without any map SDK no API names are declared, and the module offers nothing.
        if (sdkType != null) {
            return arrayOf(
                    "startLocationUpdate", "startLocationUpdateBackground", "stopLocationUpdate"
            )
        }
        return arrayOf()
    }

    /**
     * 触发事件
     * 用于数据交互的接口，存在对应的模块层，触发模块中的事件
     *
     * @param appId     小程序appId
     * @param event     小程序调用的事件
     * @param param     小程序端传的参数
     * @param callback  回调
     */
    override fun invoke(appId: String, event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke(event=$event, params=$param)")

        // Created on first invoke, so before that the lifecycle callbacks below do nothing because
        // they go through ?. calls.
        if (locationManager == null) {
            locationManager = LocationManager()
        }

        when (event) {
            "startLocationUpdate" -> {
                requestLocationScope(event, appId, false, callback) {
                    // Success is reported before updates start. Later start failures reach the
                    // applet only as onLocationChangeError events, not through this callback.
                    callback.onSuccess(null)
                    startForegroundLocation(parseCoordType(param))
                }
            }
            "startLocationUpdateBackground" -> {
                requestLocationScope(event, appId, true, callback) {
                    // The answer arrives about 200 ms later on the main thread. Only then is
                    // success or "reach max concurrent background count" reported.
                    checkBackgroundLocation {
                        if (it) {
                            callback.onSuccess(null)
                            startBackgroundLocation(parseCoordType(param))
                        } else {
                            fail(callback, "reach max concurrent background count")
                        }
                    }
                }
            }
            "stopLocationUpdate" -> {
                // locationManager was assigned above, so the !! in stopLocationUpdate holds on
                // this path.
                stopLocationUpdate(callback)
            }
        }
    }

    override fun onCreate() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("LocationModule.CHECK_LOCATION_BACKGROUND")
        intentFilter.addAction("LocationModule.IS_LOCATION_BACKGROUND")
        // Passing broadcastPermission limits senders to holders of that permission. The null
        // scheduler delivers onReceive on the main thread, the same thread as the check timer.
        activity.registerReceiver(locationReceiver, intentFilter,
                activity.broadcastPermission(), null)
    }

    override fun onDestroy() {
        activity.unregisterReceiver(locationReceiver)
        locationManager?.onDestroy(activity)
    }

    override fun onPause() {
        locationManager?.onPause(activity)
    }

    override fun onResume() {
        locationManager?.onResume(activity)
    }

    private fun checkBackgroundLocation(onResult: (Boolean) -> Unit) {
        // The first check sends times=1, the second sends times=2, and so on, which keeps
        // overlapping checks apart.
        val times = ++checkCount
        activity.sendBroadcast(Intent("LocationModule.CHECK_LOCATION_BACKGROUND").apply {
            putExtra("sender", sender)
            putExtra("times", times)
        }, activity.broadcastPermission())
        // Any reply within the delay means another applet already locates in the background
        MainThreadHelper.getHandler().postDelayed({
            // Removing the id keeps the list from growing. For example, if a reply for times=3
            // arrived, contains is true and onResult(false) follows; with no reply,
            // onResult(true).
            val contains = backgroundTimesList.contains(times)
            backgroundTimesList.remove(times)
            onResult(!contains)
        }, 200)
    }

    private fun startForegroundLocation(coordType: CoordType) {
        // onStartLocation is left empty. Failures and fixes are forwarded as applet events.
        locationManager!!.startLocationUpdate(sdkType!!, activity, coordType, object : LocationCallback {
            override fun onStartLocation() {
            }

            override fun onFailure(error: String?) {
                FLog.d(TAG, "startLocationUpdate failure: $error")
                notifyLocationError(error)
            }

            override fun onLocationResult(location: Location) {
                reportLocationChange(location)
            }
        })
    }

    private fun startBackgroundLocation(coordType: CoordType) {
        // Same wiring as the foreground start, but through the manager's background variant, which
        // isLocationBackground() later reports to other instances.
        locationManager!!.startLocationUpdateBackground(sdkType!!, activity, coordType, object : LocationCallback {
            override fun onStartLocation() {
            }

            override fun onFailure(error: String?) {
                FLog.d(TAG, "startLocationUpdateBackground failure: $error")
                notifyLocationError(error)
            }

            override fun onLocationResult(location: Location) {
                reportLocationChange(location)
            }
        })
    }

    private fun reportLocationChange(location: Location) {
        val params = JSONObject()
        params.put("type", location.coordType)
        params.put("latitude", location.latitude)
        params.put("longitude", location.longitude)
        params.put("speed", location.speed)
        params.put("accuracy", location.accuracy)
        params.put("altitude", location.altitude)
        params.put("verticalAccuracy", location.verticalAccuracy)
        // horizontalAccuracy repeats the accuracy value, since Location supplies only one accuracy
        // for both fields.
        params.put("horizontalAccuracy", location.accuracy)
        activity.notifyServiceSubscribeHandler("onLocationChange", params.toString(), 0)
    }

    private fun notifyLocationError(error: String?) {
        val params = JSONObject()
        // A null error is passed straight to JSONObject.put. With org.json this removes the key,
        // so errMsg may be absent.
        params.put("errMsg", error)
        activity.notifyServiceSubscribeHandler("onLocationChangeError", params.toString(), 0)
    }

    private fun stopLocationUpdate(callback: ICallback) {
        locationManager!!.stopLocationUpdate(activity, callback)
    }

    private fun parseCoordType(param: JSONObject): CoordType {
        // Only wgs84 is kept, every other type falls back to gcj02
        return CoordType.valueOf(
                param.optString("type", "gcj02").let {
                    // Any value other than "wgs84" falls back to "gcj02". For example, "bd09"
                    // gives GCJ02, and a missing "type" also gives GCJ02.
                    if (it == "wgs84") {
                        it
                    } else {
                        "gcj02"
                    }
                }.uppercase(Locale.getDefault())
        )
    }

    private fun requestLocationScope(event: String, appId: String,
                                     background: Boolean, callback: ICallback, action: () -> Unit) {
        // Foreground and background use different scopes. Exactly one scope is added, so
        // requestScopeList.first() below always finds it.
        val scopeManager = AppletScopeManager(context, appId)
        val scopeRequest = ScopeRequest()
        if (!background) {
            scopeRequest.addScope("scope.userLocation")
        } else {
            scopeRequest.addScope("scope.userLocationBackground")
        }
        // Every outcome reports the scope result back through authResultCallback. Only the granted
        // path runs action.
        scopeManager.requestScope(scopeRequest) {
            if (it) {
                // Runs only after the applet scope is granted, then asks for both fine and coarse
                // location at runtime.
                activity.askForPermissions(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        .onGranted {
                            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)
                            action()
                        }
                        .onDenied {
                            FLog.d(TAG, "定位失败，未授予定位权限!")
                            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                            // The denied permissions are passed along so the applet sees which
                            // ones were refused.
                            callback.unauthorized(event, it)
                        }
                        .onDisallowByApplet {
                            FLog.d(TAG, "定位失败，SDK设置了禁止主动发起运行时权限申请!")
                            scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                            // This path covers the case where runtime permission requests are not
                            // allowed at all, which is reported differently from a user denial.
                            disableAuthorized(callback, event)
                        }.go()
            } else {
                scopeManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
                // The scope itself was refused, so runtime permissions are never requested.
                authDeny(callback, event)
            }
        }
    }

    private val locationReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            VdsAgent.onBroadcastReceiver(this, context, intent)

            // For a check this is the asker's id, and for a reply it is the id the reply is
            // addressed to.
            val sender = intent.getStringExtra("sender")
            when (intent.action) {
                "LocationModule.CHECK_LOCATION_BACKGROUND" -> {
                    // Ignores this instance's own check broadcast, which it would otherwise answer
                    // itself.
                    if (sender != this@LocationModule.sender) {
                        // Reply only while this applet itself locates in the background
                        if (locationManager?.isLocationBackground() == true) {
                            // Echoes the asker's sender and times, so only the asker accepts the
                            // reply and can match it to its pending check.
                            var times = intent.getIntExtra("times", 0)
                            context.sendBroadcast(Intent("LocationModule.IS_LOCATION_BACKGROUND").apply {
                                putExtra("sender", sender)
                                putExtra("times", times)
                            }, activity.broadcastPermission())
                        }
                    }
                }
                "LocationModule.IS_LOCATION_BACKGROUND" -> {
                    // Replies meant for other instances are dropped. Only ids for this instance's
                    // checks are recorded.
                    if (sender == this@LocationModule.sender) {
                        backgroundTimesList.add(intent.getIntExtra("times", 0))
                    }
                }
            }
        }

    }

    companion object {
        private const val TAG = "LocationModule"
    }

}
