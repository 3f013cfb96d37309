/*
 * Prepares an applet's files on disk before it runs and reports the outcome to a FinSimpleCallback
 * on the UI thread. syncApplet works on a background thread. In package mode it either hands the
 * packages to the package loader or only copies the framework; otherwise it copies the framework
 * and unzips the applet archive into the source folder. needsUnzip compares the FinAppUnzippedInfo
 * saved for the store, framework version and appId with the current values, and persistUnzipInfo
 * writes that record once the work is done, so an unchanged applet is not set up again.
 */
package com.syvonix.lib.applet.sync

import android.content.Context
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.client.FinAppInfo
import com.syvonix.lib.applet.extensions.common.of
import com.syvonix.lib.applet.main.FinAppContextInner
import com.syvonix.lib.applet.main.FinAppContextProvider
import com.syvonix.lib.applet.model.FinAppUnzippedInfo
import com.syvonix.lib.applet.modules.callback.FinSimpleCallback
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.storage.FileUtils
import com.syvonix.lib.applet.storage.PathUtils
import com.syvonix.lib.applet.util.StorageUtil
import app.async.this_.UnzipCallback
import com.syvonix.lib.applet.ui.window.runAsync
import com.syvonix.lib.applet.ui.window.runOnUiThread
import com.syvonix.lib.applet.utils.ZipUtils
import java.io.File
import java.io.IOException

internal class SyncManager {


    fun syncApplet(context: Context, appInfo: FinAppInfo, callback: FinSimpleCallback<Any?>) {

        // Every outcome goes through here and is posted to the UI thread. A failure that lacks
        // either its code or its message is reported as -1 with an empty message, and a success
        // passes null.
        fun resultCallback(state: Boolean, errorCode: Int?, msg: String?) {
            context.runOnUiThread {
                if (!state) {
                    if (errorCode != null && msg != null) {
                        callback.onError(errorCode, msg)
                    } else {
                        callback.onError(-1, "")
                    }
                } else {
                    callback.onSuccess(null)
                }
            }
        }

        runAsync {

            val appId = appInfo.appId.orEmpty()
            val appType = appInfo.appType.orEmpty()
            val appVersion = appInfo.appVersion.orEmpty()
            val appMd5 = appInfo.md5.orEmpty()

            val zipPath = appInfo.appPath
            val storeName = appInfo.finStoreConfig?.storeName.orEmpty()
            val isSubpackagesLoad = appInfo.isSubpackage
            val frameworkVersion = appInfo.frameworkVersion.orEmpty()
            val packages = appInfo.packages
            // The context must be a FinAppContextProvider whose appContext is a
            // FinAppContextInner, or these casts throw inside the async block.
            val packageLoader =
                ((context as FinAppContextProvider).appContext as FinAppContextInner).packageLoader

            // This is the same folder that ServiceView.sourceFile builds from the store name,
            // framework version and appId.
            val unzipTargetPath =
                StorageUtil.getMiniAppSourcePath(context, storeName, frameworkVersion, appId).absolutePath
            val isPackageMode = packageLoader.isPackageMode()


            // In package mode nothing is unzipped here
            if (isPackageMode) {
                // Package mode without a package list fails with code 13017.
                if (packages.isNullOrEmpty()) {
                    resultCallback(
                        false,
                        13017,
                        context.getString(R.string.fin_applet_package_json_null)
                    )
                } else if (isSubpackagesLoad) {
                    // The loader receives resultCallback itself and reports the outcome, so
                    // nothing else is sent from here.
                    packageLoader.updatePackages(packages, ::resultCallback)
                } else {
                    // The final true marks a package-mode setup. Info saved by a plain unzip holds
                    // false, never matches, and so forces the framework copy again.
                    if (!needsUnzip(
                            context, appId, appType, appVersion, appMd5,
                            storeName, frameworkVersion, true
                        )
                    ) {
                        resultCallback(
                            true,
                            null,
                            null
                        )
                    } else {
                        // Only the framework goes into the folder here; in this mode no archive is
                        // unzipped.
                        FileUtils.prepareDirectory(unzipTargetPath)
                        copyFramework(context, storeName, frameworkVersion, unzipTargetPath)
                        persistUnzipInfo(
                            context, appId, appType, appVersion, appMd5,
                            storeName, frameworkVersion, true
                        )
                        resultCallback(true, null, null)
                    }
                }
                return@runAsync
            }

            // For example, if the saved record has appVersion 1.0.1 and the applet now has 1.0.2,
            // needsUnzip returns true and the archive is unzipped again.
            if (!needsUnzip(
                    context, appId, appType, appVersion, appMd5,
                    storeName, frameworkVersion, false
                )
            ) {
                FLog.d("FinAppSyncManager", "The applet archive file does not need to be unzipped once again")
                resultCallback(true, null, null)
                return@runAsync
            }

            var path = zipPath
            if (isSubpackagesLoad) {
                // Copy the bundled archive out of the assets first
                try {
                    // For subpackage loads, appPath is ignored and the archive is read from the
                    // asset named after the appId plus ".zip".
                    path = appId + ".zip"
                    val inputStream = context.assets.open(path)
                    // The file name is appended to the app directory string by plain
                    // concatenation.
                    path = StorageUtil.getAppDirectory(context, appInfo) + path
                    FileUtils.copyStream(inputStream, path)
                } catch (e: IOException) {
                    e.printStackTrace()
                    // Any IOException while opening or copying the asset clears the path, so the
                    // blank-path check below reports it.
                    path = null
                }
            }

            // A null or blank path fails with code 13015.
            if (path.isNullOrBlank()) {
                resultCallback(
                    false,
                    13015,
                    context.getString(R.string.fin_applet_path_null).of()
                )
                return@runAsync
            }

            // The framework goes into the prepared folder first, and the archive is then unzipped
            // into that same folder.
            FileUtils.prepareDirectory(unzipTargetPath)
            copyFramework(context, storeName, frameworkVersion, unzipTargetPath)

            // Progress 103 is sent just before unzipping, and 104 after a successful unzip,
            // carrying the archive size in bytes as text.
            callback.onProgress(103, null)
            ZipUtils.unzip(
                path, unzipTargetPath, PathUtils.getTempPath("miniprogram$appId"),
                callback = object : UnzipCallback {
                    override fun onFailure(err: String?) {
                        // The unzip error text is only logged; the callback receives code 13004
                        // and a fixed message.
                        FLog.d("FinAppSyncManager", "onFailure : $err")
                        resultCallback(
                            false,
                            13004,
                            context.getString(R.string.fin_applet_unzip_failed)
                        )
                    }

                    override fun onSuccess() {
                        FLog.d("FinAppSyncManager", "onSuccess")
                        callback.onProgress(
                            104,
                            File(path).length().toString()
                        )
                        // The info is persisted only after a successful unzip, so a failed unzip
                        // is retried on the next sync; and before the success is reported, so a
                        // sync started on that success finds it.
                        persistUnzipInfo(
                            context, appId, appType, appVersion, appMd5,
                            storeName, frameworkVersion, false
                        )
                        resultCallback(true, null, null)
                    }
                })
        }
    }

    /**
     * The framework the applet runs on (its service page and scripts) goes into the applet's fresh
     * folder at [path], where the applet's own files join it; a blank or missing version adds none.
     */
    private fun copyFramework(context: Context, storeName: String, frameworkVersion: String, path: String) {
        val framework = StorageUtil.getFrameworkFile(context, storeName, frameworkVersion)
        // With overwrite set to true, files already in the folder under the same names are
        // replaced by the framework's copies.
        if (frameworkVersion.isNotBlank() && framework.isDirectory) framework.copyRecursively(File(path), true)
    }

    private fun needsUnzip(
        context: Context,
        appId: String,
        appType: String,
        appVersion: String,
        appMd5: String,
        frameworkStoreName: String,
        frameworkVersion: String,
        isSubpackagesLoad: Boolean
    ) = StorageUtil.getUnzippedInfo(
        context,
        frameworkStoreName,
        frameworkVersion,
        appId
    )?.let {
        // Missing saved info gives true. Otherwise, any single difference in version, type, md5 or
        // the mode flag also gives true. The store name and framework version only select which
        // record is read, so a new framework version looks up a different record.
        it.appVersion != appVersion || it.appType != appType || it.appMd5 != appMd5 || it.isSubpackagesLoad != isSubpackagesLoad
    } ?: true

    private fun persistUnzipInfo(
        context: Context,
        appId: String,
        appType: String,
        appVersion: String,
        appMd5: String,
        frameworkStoreName: String,
        frameworkVersion: String,
        isSubpackagesLoad: Boolean
    ) {
        // The record is stored under the same store, framework version and appId key that
        // needsUnzip reads.
        StorageUtil.saveUnzippedInfo(
            context,
            frameworkStoreName,
            frameworkVersion,
            appId,
            FinAppUnzippedInfo(
                appId,
                appType,
                appVersion,
                appMd5,
                isSubpackagesLoad
            )
        )
    }
}
