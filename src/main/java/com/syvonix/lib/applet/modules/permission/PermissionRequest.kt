package com.syvonix.lib.applet.modules.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.syvonix.lib.applet.client.FinAppClient
import java.util.concurrent.atomic.AtomicInteger

/**
 * One runtime permission request: granted at once when the app already holds every permission,
 * refused at once when the host app forbids applets to prompt, else asked of the user; the screen
 * hands the answer back through [PermissionRequest.onRequestPermissionsResult].
 */
class PermissionRequest(private val activity: Activity, private val permissions: Array<out String>) {

    private var granted: () -> Unit = {}
    private var denied: (Array<String>) -> Unit = {}
    private var disallowed: () -> Unit = {}

    fun onGranted(action: () -> Unit) = apply { granted = action }

    fun onDenied(action: (Array<String>) -> Unit) = apply { denied = action }

    fun onDisallowByApplet(action: () -> Unit) = apply { disallowed = action }

    fun go() {
        val missing = permissions.filter { !isPermissionGranted(activity, it) }
        when {
            missing.isEmpty() -> granted()
            FinAppClient.finAppConfig?.isDisableRequestPermissions == true -> disallowed()
            else -> {
                val code = nextCode.getAndIncrement()
                pending[code] = this
                ActivityCompat.requestPermissions(activity, missing.toTypedArray(), code)
            }
        }
    }

    private fun answer(permissions: Array<out String>, grantResults: IntArray) {
        val refused = permissions.filterIndexed { i, _ ->
            grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED
        }
        if (permissions.isNotEmpty() && refused.isEmpty()) granted() else denied(refused.toTypedArray())
    }

    companion object {
        private val nextCode = AtomicInteger(0x5e00)
        private val pending = mutableMapOf<Int, PermissionRequest>()

        /**
         * True when the request code was one of these requests (its callbacks have run).
         */
        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            val request = pending.remove(requestCode) ?: return false
            request.answer(permissions, grantResults)
            return true
        }
    }
}

fun askForPermissions(activity: Activity, vararg permissions: String): PermissionRequest =
    PermissionRequest(activity, permissions)

@JvmName("askForPermissionsOf")
fun Activity.askForPermissions(vararg permissions: String): PermissionRequest =
    PermissionRequest(this, permissions)

fun Activity.checkPermissions(
    vararg permissions: String,
    onGranted: () -> Unit,
    onDenied: (Array<String>) -> Unit,
    onDisabledRequest: () -> Unit
) {
    PermissionRequest(this, permissions).onGranted(onGranted).onDenied(onDenied)
        .onDisallowByApplet(onDisabledRequest).go()
}

/**
 * The rationale step is not shown: the system prompt is asked directly.
 */
@JvmName("checkPermissionsOf")
fun checkPermissions(
    activity: Activity,
    permissions: Array<String>,
    onGranted: () -> Unit,
    onShowRationale: (() -> Unit)?,
    onDenied: (Array<String>) -> Unit,
    onDisabledRequest: () -> Unit
) {
    PermissionRequest(activity, permissions).onGranted(onGranted).onDenied(onDenied)
        .onDisallowByApplet(onDisabledRequest).go()
}
