package scanner.lib.core.embedded.capture.scan.camera

import android.content.Context
import android.content.pm.PackageManager

/** Whether the device has a camera flash that can be used as a torch. */
object FlashlightSupport {

    @JvmStatic
    fun hasFlash(context: Context): Boolean =
        context.applicationContext.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
}
