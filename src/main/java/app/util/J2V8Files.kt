@file:JvmName("J2V8Files")

package app.util

import android.content.Context
import android.os.Build
import java.io.File

/**
 * Where the JS engine's native library archive is downloaded to: a folder of the app's files,
 * with a trailing separator so a file name can follow.
 */
fun Context.getJ2V8DownloadDir(): String = filesDir.absolutePath + File.separator + "j2v8" + File.separator

/**
 * Where the archive's native libraries are unpacked for loading.
 */
fun Context.getJ2V8SoDir(): String = getJ2V8DownloadDir() + "so" + File.separator + getCpuAbi()

/**
 * The device's preferred ABI, e.g. "arm64-v8a"; empty where the system names none.
 */
fun getCpuAbi(): String = Build.SUPPORTED_ABIS.firstOrNull().orEmpty()
