package sdk.applet.core.impl.util

import android.content.Context
import com.syvonix.lib.applet.util.StorageUtil

/**
 * Whether framework [frameworkVersion] of store [storeName] lies unzipped on the device, ready to
 * run an applet; a blank version never is.
 */
fun isFrameworkAvailable(context: Context, storeName: String, frameworkVersion: String): Boolean =
    frameworkVersion.isNotBlank() && StorageUtil.isFrameworkUnzipped(context, storeName, frameworkVersion)
