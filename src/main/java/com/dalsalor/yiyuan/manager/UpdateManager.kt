/*
 * Manages the app's self-update package: it downloads an APK into a cache folder under a file name
 * built from the MD5 of its URL, records the package's URL, version name, description, Wi-Fi flag
 * and update type in PrefStore, and later hands the file to the system installer. getApkPath links
 * the methods together, so downloadFile, deleteCachedApk, getDownloadedVersionCode and
 * installFromUrl all resolve the same URL to the same file. saveUpdateInfo must store the URL and
 * update type before getDownloadedVersionCode or getCachedVersionInfo can report a cached package.
 * checkVersionChange also starts a background sweep of the folder that deletes APKs not newer than
 * the running build.
 */
package com.dalsalor.yiyuan.manager

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.dalsalor.yiyuan.app.BTApp
import com.dalsalor.yiyuan.base.down.OkHttpException
import com.dalsalor.yiyuan.bean.main.CheckVerData
import com.dalsalor.yiyuan.provider.YYFileProvider
import com.dalsalor.yiyuan.utils.TaskUtils
import okhttp3.Request
import tsch.stech.qtech.for_.download.DownloadTask
import tsch.stech.qtech.util.ApkInfoReader
import tsch.stech.qtech.util.AppLogUtil
import tsch.stech.qtech.util.FileUtils
import tsch.stech.qtech.util.PrefStore
import app.core.common.util.ext.StringUtils2
import shared.common.core.visibility.http.DownloadCallback
import shared.common.core.visibility.http.DownloadListener
import shared.common.core.visibility.http.HttpDownloader
import tsch.stech.sq.analytics.AppState
import tsch.stech.sq.analytics.EventReporter
import tsch.stech.sq.analytics.ToastUtil2
import java.io.File

/**
 * 应用自更新管理器
 * APK 下载；静默下载；安装触发；更新包信息保存；缓存包清理
 */

class UpdateManager {

    /**
     * 安装 APK
     * 文件存在且大小>10KB 时拉起系统安装界面，否则提示文件有误
     */
    fun installApk(context: Context, path: String) {
        val file = File(path)
        // The file must be larger than 10240 bytes, so a file of exactly 10240 bytes also ends in
        // the toast branch.
        if (file.exists() && FileUtils.fileLength(file) > 10 * 1024) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Needed because callers such as installFromUrl pass the application context, and
            // starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //7.0以上需要通过FileProvider获取URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val contentUri = YYFileProvider.getUriForFile(context.applicationContext, file)
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive")
            } else {
                //7.0以下直接使用文件URI
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
        } else {
            ToastUtil2.showToast("文件有误,请重新下载-2")
        }
    }


    /**
     * 下载APK文件
     * @param url 下载地址
     * @param listener 下载监听器
     */
    fun download(url: String, listener: DownloadListener) {
        // The file is written to getApkPath(url), so a later installFromUrl(url) with the same URL
        // finds it.
        downloadFile(url, listener)
    }

    /**
     * 根据URL安装APK
     * @param url APK下载地址
     */
    fun installFromUrl(url: String) {
        // The path is derived only from the URL, so this works only after that exact URL was
        // downloaded; otherwise installApk shows the toast.
        installApk(BTApp.getContext(), getApkPath(url))
    }


    /**
     * 保存下载信息到本地
     * @param checkVerBean 版本信息数据
     */
    fun saveUpdateInfo(checkVerBean: CheckVerData) {
        // An empty URL saves nothing and keeps the previously cached package and its stored info.
        if (StringUtils2.isEmpty(checkVerBean.url)) {
            return
        }
        //删除旧的缓存包（新老URL比对）
        val oldDownloadUrl = PrefStore.getString3(DOWN_LOAD_URL)
        // The old package is deleted only when the URL changes; saving the same URL again, as
        // downloadSilently does after a download, keeps the file that was just written.
        if (StringUtils2.isNotEmpty(oldDownloadUrl) && oldDownloadUrl != checkVerBean.url) {
            deleteCachedApk(oldDownloadUrl)
        }

        PrefStore.putString(DOWN_LOAD_URL, checkVerBean.url)
        // A null version name or description is stored as an empty string.
        PrefStore.putString(DOWN_LOAD_APK_VERSION, checkVerBean.versionName ?: "")
        PrefStore.putString(DOWN_LOAD_APK_DES, checkVerBean.desc ?: "")
        PrefStore.putBoolean(DOWN_LOAD_APK_WIFI_STATUS, checkVerBean.isWifiStatus)
        // The stored status is what getDownloadedVersionCode compares against when checkUpdateType
        // is true.
        PrefStore.putInt(DOWN_LOAD_APK_UPDATE_TYPE, checkVerBean.status)
    }


    /**
     * 检查应用是否有版本变化
     * 保存的版本号与当前版本号不一致时保存当前版本号，非首次安装时记录更新时间；
     * 最后异步清理更新目录
     */
    fun checkVersionChange() {
        val lastVersionCode = PrefStore.getIntOrNegative(KEY_LAST_APP_VERSION_CODE)//获取缓存
        // Example: stored 170, current 171 writes 171 and records updatetime; a stored -1 on first
        // launch writes 171 only; a stored 171 writes nothing.
        if (CURRENT_VERSION_CODE != lastVersionCode) {
            PrefStore.putInt(KEY_LAST_APP_VERSION_CODE, CURRENT_VERSION_CODE)
            //lastVersionCode == -1 代表app首次安装刚启动，不记录updatetime
            if (lastVersionCode != -1) {
                PrefStore.putLongWithContext(
                    BTApp.getContext(),
                    "updatetime",
                    System.currentTimeMillis()
                )
            }
        }
        // The sweep runs on every call, even when the version did not change.
        cleanUpdateDirAsync()
    }

    /**
     * 静默下载APK文件
     * @param checkVerData 版本信息数据
     * @param downSuccessCallback 下载成功回调
     */
    fun downloadSilently(checkVerData: CheckVerData, downSuccessCallback: () -> Unit) {
        // This changes the caller's object, so saveUpdateInfo later stores the Wi-Fi flag as true.
        checkVerData.isWifiStatus = true
        downloadFile(checkVerData.url, object : DownloadListener {
            override fun onSuccess(responseObj: Any?) {
                Log.d(TAG, " 静默下载成功 ... url:${checkVerData.toString()} 路径：${getUpdateDir()}")
                // Info is saved only after a successful download and before the callback runs, so
                // the callback can already find the package through getDownloadedVersionCode.
                saveUpdateInfo(checkVerData)
                downSuccessCallback.invoke()
                EventReporter.trackVersionDownloadComplete(checkVerData)
            }

            // A failure is only logged: the callback is not invoked, nothing is retried, and the
            // previously stored info stays as it was.
            override fun onFailure(error: Any?) {
                // An OkHttpException is shown as its code and message, any other error through its
                // string form, and a null error as an empty string.
                Log.d(TAG, " 静默下载失败...  错误信息:${error?.let {
                    (error as? OkHttpException)?.let { "code: ${it.ecode} msg:${it.emsg}" } ?: error
                } ?: ""}")
            }

            override fun onProgress(progress: Int) {
                Log.d(TAG, " 静默下载中...进度：$progress")
            }

        })

    }

    /**
     * 获取APK存储路径
     * @param url APK下载地址
     * @return 返回APK本地存储路径
     */
    fun getApkPath(url: String): String {
        // The result has the form <update dir>/<md5 of url>.apk, so URLs that differ in any
        // character, query strings included, map to different files.
        return getUpdateDir() + File.separator + DownloadTask.md5(url) + ".apk"
    }

    /**
     * 获取更新文件存储目录
     * @return 返回更新文件目录路径
     */
    fun getUpdateDir(): String {
        // Calling this creates the folder as a side effect, and the result of mkdirs is not
        // checked.
        val dirFile = File(AppState.cacheRoot, "update_app")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return dirFile.getAbsolutePath()
    }


    /**
     * 异步清理更新文件目录
     */
    fun cleanUpdateDirAsync() {
        // Keeps the APK parsing and file deletion of cleanUpdateDir off the calling thread.
        TaskUtils.submitToPool {
            cleanUpdateDir()
        }
    }

    /**
     * 下载文件
     * @param url 下载地址
     * @param downloadListener 下载监听器
     */
    fun downloadFile(url: String, downloadListener: DownloadListener) {
        // OkHttp's Request.Builder.url throws IllegalArgumentException for an empty or malformed
        // URL, before anything is enqueued.
        val request = Request.Builder().url(url).build()
        // The target path goes to DownloadCallback, which receives the listener and reports the
        // outcome through it.
        HttpDownloader.enqueue(request, DownloadCallback(downloadListener, getApkPath(url)))
    }


    /**
     * 删除已缓存的 APK 文件
     * @param oldUrl 旧的下载 URL
     */
    fun deleteCachedApk(oldUrl: String) {
        if (StringUtils2.isEmpty(oldUrl)) {
            return
        }
        val apkFile = File(getApkPath(oldUrl))
        if (apkFile.exists()) {
            // The result of delete is ignored.
            apkFile.delete()
        }
    }

    /**
     * 获取缓存更新包的版本号
     * 为0表示没有可用的缓存更新包
     * @param checkVerBean 版本信息数据，缓存包路径由本地保存的下载 URL 得出
     * @param checkUpdateType 是否要求缓存的更新类型与此次返回的一致
     */
    fun getDownloadedVersionCode(checkVerBean: CheckVerData, checkUpdateType: Boolean): Long {
        // Example: current 171, server 172, a stored URL, an existing file, a stored type equal to
        // status when it is checked, and an APK that reads 172 gives 172; if the APK reads 171 the
        // result is 0.
        val apkUrl = PrefStore.getString3(DOWN_LOAD_URL)
        if (!isNewerVersion(checkVerBean.versionCode) || !StringUtils2.isNotEmpty(apkUrl)) {//服务器没有版本更新 或缓存包的url为空 说明没有更新包缓存
            return 0
        }
        //通过缓存的url找到本地缓存的更新包
        val path = getApkPath(apkUrl)
        val apkFile = File(path)//本地缓存的apk安装包
        if (apkFile.exists()) {
            if (checkUpdateType) {
                // 检查缓存的更新类型是不是此次服务器返回的status
                val cacheUpdateType = PrefStore.getInt2(DOWN_LOAD_APK_UPDATE_TYPE, 0)
                // A stored type of 0 is the default for an unset value, so it never counts as a
                // match.
                if (cacheUpdateType == 0 || cacheUpdateType != checkVerBean.status) {
                    return 0
                }
            }
            //版本比较相关
            val downloadVersionCode = ApkInfoReader.getVersionCode(path)
            AppLogUtil.logDebug(
                TAG, " hasDownloadNewestApk 缓存包 路径：$path versionCode:$downloadVersionCode"
            )
            //缓存的安装包不旧就是最新安装包
            return if (downloadVersionCode >= checkVerBean.versionCode) {
                downloadVersionCode
            } else {
                0
            }
        }
        return 0
    }


    /**
     * 清理更新文件目录中的旧版本APK文件
     */
    private fun cleanUpdateDir() {
        val dirFile = File(getUpdateDir())//更新目录
        if (!dirFile.exists()) {
            return
        }
        // 0.开始检查目录中的所有 APK 文件，找出版本号最高的
        var maxApkFileCode: Long = 0
        var maxApkFilePath = ""
        //1.清理过低版本的apk文件
        dirFile.listFiles()?.forEach { file ->
            if (file.isFile) {
                if (file.absolutePath.endsWith(".apk")) {//检查下载的是不是apk文件
                    val versionCode = ApkInfoReader.getVersionCode(file.absolutePath)
                    // Example: current 171 with APKs 170, 172 and 174 deletes 170 and ends with
                    // 174 as the highest.
                    if (CURRENT_VERSION_CODE >= versionCode) {
                        //当前app版本不低于apk版本，直接删除apk
                        FileUtils.deleteFile(file)
                    } else {
                        //当前apk版本高，则记录下最大版本的apk路径
                        if (versionCode > maxApkFileCode) {
                            maxApkFileCode = versionCode
                            maxApkFilePath = file.absolutePath
                        }
                    }
                } else {
                    FileUtils.deleteFile(file)//删除非apk文件
                }
            } else if (file.isDirectory) {//删除文件夹
                FileUtils.deleteDirectory(file.absolutePath)
            }
        }
        //2.清理掉非此次目录中版本号最高的apk文件
        if (StringUtils2.isNotEmpty(maxApkFilePath)) {//存在Apk文件下去删除掉其余旧的文件
            // The folder is listed again after the first pass; with 172 and 174 left, 172 is
            // deleted. When only one entry remains, the size check skips the pass.
            dirFile.listFiles()?.takeIf { it.size > 1 }?.run {
                filter { it.absolutePath != maxApkFilePath }?.forEach {
                    FileUtils.deleteFile(it)
                }
            }
        }
    }

    /**
     * 服务器返回的版本号是否高于当前应用版本号
     */
    fun isNewerVersion(versionCode: Int): Boolean {
        // The comparison is strict, so a version code equal to the running one counts as not
        // newer.
        return versionCode > CURRENT_VERSION_CODE
    }


    /**
     * 获取缓存包中的版本信息
     * @param cacheApkCode 表示已下载的apk包的版本码
     * @param needForceUpdate 表示服务器返回的当前状态是否是强更
     */
    fun getCachedVersionInfo(cacheApkCode: Long, needForceUpdate: Int): CheckVerData {
        // All fields come from the values saved by saveUpdateInfo, except must and versionCode,
        // which come from the parameters.
        val checkVerBean = CheckVerData()
        checkVerBean.url = PrefStore.getString3(DOWN_LOAD_URL)
        checkVerBean.desc = PrefStore.getString3(DOWN_LOAD_APK_DES)
        checkVerBean.versionName = PrefStore.getString3(DOWN_LOAD_APK_VERSION)
        checkVerBean.must = needForceUpdate
        // The Long version code read from the APK is narrowed to Int here.
        checkVerBean.versionCode = cacheApkCode.toInt()
        checkVerBean.isWifiStatus = PrefStore.getBoolean(DOWN_LOAD_APK_WIFI_STATUS)
        checkVerBean.status = PrefStore.getInt2(DOWN_LOAD_APK_UPDATE_TYPE, 0)
        AppLogUtil.logDebug(TAG, " 获取缓存包 版本信息... checkVerBean:$checkVerBean")
        return checkVerBean
    }


    /**
     * The instance is created lazily on first access, and instance, defaultInstance and
     * getInstance() all return that same object.
     */
    companion object {

        private const val TAG = "UpdateManager_"

        // 当前应用的版本号
        private const val CURRENT_VERSION_CODE = 171

        /**
         * Holds the version code recorded by the last checkVersionChange run.
         */
        private const val KEY_LAST_APP_VERSION_CODE = "last_app_version_code"

        /**
         * These keys are written by saveUpdateInfo and read back by getDownloadedVersionCode and
         * getCachedVersionInfo.
         */
        private const val DOWN_LOAD_URL = "down_load_url"
        private const val DOWN_LOAD_APK_VERSION = "down_load_apk_version"
        private const val DOWN_LOAD_APK_DES = "down_load_apk_des"
        private const val DOWN_LOAD_APK_WIFI_STATUS = "down_load_apk_wifi_status"
        private const val DOWN_LOAD_APK_UPDATE_TYPE = "down_load_apk_update_type"

        // Callers take the manager as instance, getInstance() and defaultInstance.
        @get:JvmName("instanceProperty")
        val instance: UpdateManager by lazy { UpdateManager() }

        val defaultInstance: UpdateManager
            get() = instance

        @JvmStatic
        fun getInstance(): UpdateManager = instance
    }
}
