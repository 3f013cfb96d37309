package com.syvonix.lib.applet.util

import android.content.Context
import java.io.File

/**
 * Where the applet runtime keeps its files, per store (a store's name made safe for a folder
 * name): the downloaded base-library archives, each base-library version unzipped, the last base
 * library info, and each applet's unzipped source per base-library version.
 */
object StorageUtil {

    private fun storeDir(context: Context, storeName: String): File =
        File(context.filesDir, "applet/stores/" + storeName.replace(Regex("[^A-Za-z0-9._-]"), "_"))

    /** The folder of the downloaded base-library zips ("framework-<version>[-n].zip"), made when missing. */
    @JvmStatic
    fun getFrameworkArchivesPath(context: Context, storeName: String): String =
        File(storeDir(context, storeName), "framework/archives").apply { mkdirs() }.absolutePath

    /** The folder a base-library version is unzipped into. */
    @JvmStatic
    fun getFrameworkFile(context: Context, storeName: String, frameworkVersion: String): File =
        File(storeDir(context, storeName), "framework/$frameworkVersion")

    /** Whether that version is unzipped: its folder holds files. */
    @JvmStatic
    fun isFrameworkUnzipped(context: Context, storeName: String, frameworkVersion: String): Boolean =
        getFrameworkFile(context, storeName, frameworkVersion).list()?.isNotEmpty() == true

    /** The file keeping the store's last base-library info (JSON). */
    @JvmStatic
    fun getFrameworkInfoPath(context: Context, storeName: String): String =
        File(storeDir(context, storeName), "framework/info.json").absolutePath

    /** The folder an applet's package is unzipped into for a base-library version. */
    @JvmStatic
    fun getMiniAppSourcePath(context: Context, storeName: String, frameworkVersion: String?, appId: String): File =
        File(storeDir(context, storeName), "apps/$appId/${frameworkVersion.orEmpty().ifEmpty { "0.0.0" }}/source")

    /** The folder for video players' captured frames and posters, made when missing. */
    @JvmStatic
    fun getImageLoaderPath(context: Context): String =
        File(context.cacheDir, "applet/video/imageloader").apply { mkdirs() }.absolutePath
}
