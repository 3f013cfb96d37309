package com.syvonix.lib.applet.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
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

    /** The folder of an applet's own files in its store, with a trailing separator. */
    @JvmStatic
    fun getAppDirectory(context: Context, appInfo: com.syvonix.lib.applet.client.FinAppInfo): String =
        File(storeDir(context, appInfo.finStoreConfig?.storeName.orEmpty()), "apps/${appInfo.appId}").apply { mkdirs() }
            .absolutePath + File.separator

    private fun unzippedInfoFile(context: Context, storeName: String, frameworkVersion: String, appId: String): File =
        File(getMiniAppSourcePath(context, storeName, frameworkVersion, appId).parentFile, "unzipped.json")

    /** What the applet's source for that base-library version was unzipped from; null before it was. */
    @JvmStatic
    fun getUnzippedInfo(context: Context, storeName: String, frameworkVersion: String, appId: String): FinAppUnzippedInfo? =
        unzippedInfoFile(context, storeName, frameworkVersion, appId).takeIf { it.isFile }?.let {
            try {
                Gson().fromJson(it.readText(), FinAppUnzippedInfo::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }

    @JvmStatic
    fun saveUnzippedInfo(context: Context, storeName: String, frameworkVersion: String, appId: String, info: FinAppUnzippedInfo) {
        val file = unzippedInfoFile(context, storeName, frameworkVersion, appId)
        file.parentFile?.mkdirs()
        file.writeText(Gson().toJson(info))
    }

    /** The folder for video players' captured frames and posters, made when missing. */
    @JvmStatic
    fun getImageLoaderPath(context: Context): String =
        File(context.cacheDir, "applet/video/imageloader").apply { mkdirs() }.absolutePath
}
