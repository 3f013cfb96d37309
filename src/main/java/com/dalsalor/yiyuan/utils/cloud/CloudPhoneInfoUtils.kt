/*
 * Keeps one shared object that hands out this device's build details, such as brand, model, board,
 * fingerprint, serial, manufacturer, product and device name, read from android.os.Build. Each
 * value is copied from Build the first time it is read and kept after that. Callers can only read
 * the values through instance, because every setter is private.
 */
package com.dalsalor.yiyuan.utils.cloud

import android.os.Build
import kotlin.LazyThreadSafetyMode
import app.core.common.util.StringChecks

class CloudPhoneInfoUtils {
    companion object {
        /**
         * With SYNCHRONIZED, the first thread that reads instance builds the one object, and other
         * threads wait for it.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            CloudPhoneInfoUtils()
        }

        val instance by instanceLazy
    }

    var brand: String = ""
        get() {
            // Every getter follows this pattern: the field starts empty, so the first read copies
            // the Build value. If StringChecks still judges that copy empty, each later read asks
            // Build again.
            if (StringChecks.isEmpty(field)) field = Build.BRAND
            return field
        }
        private set

    var model: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.MODEL
            return field
        }
        private set

    var board: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.BOARD
            return field
        }
        private set

    var fingerprint: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.FINGERPRINT
            return field
        }
        private set

    var serial: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.SERIAL
            return field
        }
        private set

    var manufacturer: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.MANUFACTURER
            return field
        }
        private set

    var product: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.PRODUCT
            return field
        }
        private set

    var device: String = ""
        get() {
            if (StringChecks.isEmpty(field)) field = Build.DEVICE
            return field
        }
        private set
}
