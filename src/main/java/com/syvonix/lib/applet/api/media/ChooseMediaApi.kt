/*
 * Implements a "chooseMedia" call that lets a mini-program pick images or videos from the gallery
 * or capture them with the camera, then copies each picked item into the applet's temp directory
 * and returns a JSON description of it. chooseMedia reads the request and stores the count and
 * compression flags in fields. It then opens one source directly, or shows a bottom sheet to
 * choose one; the camera source first passes a scope check and runtime permissions. Results come
 * back through onActivityResult, which builds FileInfo entries and hands them to assembleResult on
 * a background thread. Because maxCount and compress are fields, chooseMedia must run before the
 * matching result arrives, and a later call overwrites them.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.common.file.compressFile
import com.syvonix.lib.applet.common.file.ensureExists
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.api.ApiListener
import core.base.lib.applet.ext.common.extension
import app.sdk.base.core.util.ext.orZero
import app.media.av.kit.core.compress.CompressOptions as VideoConfigs
import core.base.lib.applet.picker.photo.camera.ImagePicker
import core.base.lib.applet.picker.photo.camera.result.PhotoExtractor
import core.base.lib.applet.utils.fileSize
import core.base.lib.applet.utils.fileSuffix
import core.base.lib.applet.utils.from
import core.base.lib.applet.utils.getFileName
import core.base.lib.applet.utils.getFileUri
import applet.sdk.base.common.theme.getSystemThemeMode
import core.base.lib.applet.utils.hash
import core.base.lib.applet.utils.saveBitmap
import java.io.File
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/**
 * apis() names the single event this handler serves, invoke dispatches it, and onActivityResult
 * receives the results for the request codes the class itself starts.
 */
class ChooseMediaApi(private val mActivity: Activity, private val mApiListener: ApiListener) :
    BaseApi(mActivity) {

    companion object {
        private const val MODULE_NAME = "MediaModule"
        /**
         * These request codes tell onActivityResult which flow a result belongs to: 1021 for the
         * gallery intent from chooseFromGallery, and 1022 for the camera picker from
         * requestCameraScope.
         */
        private const val REQUEST_CHOOSE_IMAGE = 1021
        private const val REQUEST_CHOOSE_VIDEO = 1022
    }

    /**
     * A single background thread, so result assemblies queued from onActivityResult run one after
     * another rather than in parallel.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Holds the last camera capture; it is set just before the capture is queued for assembly.
     */
    private var lastFileInfo: FileInfo? = null

    // 是否压缩
    private var compress = false
    /**
     * Set from the request's count (default 9); assembleResult trims the result list to this many
     * entries, and 0 or less means no limit.
     */
    private var maxCount = 0
    override fun apis(): Array<String> {
        return arrayOf("chooseMedia")
    }

    /**
     * Resolved lazily on first use, which happens on the assembly path when reading MIME types and
     * opening picked content.
     */
    private val contentResolver by lazy { mActivity.contentResolver }

    /**
     * One retriever instance is reused for every video; each assembleVideoResult call points it at
     * a new data source before reading the frame and metadata.
     */
    private val retriever = MediaMetadataRetriever()
    private val appContext: FinAppContext =
        mApiListener.appContext

    /**
     * Only "chooseMedia" is routed; any other event name fails the callback without arguments.
     */
    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(MODULE_NAME, "invoke event=$event param=$param callback=$callback")
        when (event) {
            "chooseMedia" -> {
                chooseMedia(event, param, callback)
            }
            else -> {
                callback.onFail()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        callback: ICallback
    ) {
        // Any non-OK result, such as the user backing out of the picker, is reported as a
        // cancellation failure before the request code is examined.
        if (resultCode != Activity.RESULT_OK) {
            cancelAsFail(callback)
            return
        }

        when (requestCode) {
            // Gallery results arrive in one of two places: a single pick in data.data, and a
            // multi-select in clipData. Each item becomes a FileInfo, with the display name from
            // getFileName as its path.
            REQUEST_CHOOSE_IMAGE -> {
                if (data == null) {
                    callback.onFail()
                    return
                }

                val fileInfoList: List<FileInfo> = if (data.clipData == null) {
                    listOf(
                        FileInfo(
                            data.data,
                            getFileName(mActivity, data.data)
                        )
                    )
                } else {
                    val count = data.clipData!!.itemCount
                    val fileInfoList = ArrayList<FileInfo>(count)
                    for (index in 0 until count) {
                        val item = data.clipData!!.getItemAt(index)
                        val fileInfo = FileInfo(item.uri, getFileName(mActivity, item.uri))
                        fileInfoList.add(fileInfo)
                    }
                    fileInfoList
                }

                // The URIs are only read later on the executor, so the main thread returns at
                // once.
                executor.execute {
                    assembleResult(fileInfoList, callback)
                }
            }

            // Camera results, whether photo or video: PhotoExtractor reads the captured file's
            // path from the intent, because the picker may have been set to any media type.
            REQUEST_CHOOSE_VIDEO -> {

                val photo = PhotoExtractor.extract(data)
                if (photo == null) {
                    callback.onFail()
                    return
                }
                val file = File(photo.path)
                val fileInfo = FileInfo(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        getFileUri(mActivity, file)
                    } else {
                        Uri.fromFile(file)
                    },
                    file.absolutePath
                )
                lastFileInfo = fileInfo
                executor.execute {
                    assembleResult(listOf(lastFileInfo), callback)
                }
            }

            else -> {
                cancelAsFail(callback)
            }
        }
    }

    /**
     * The camera flow passes three gates in order: the applet-level "scope.camera" request, then
     * the CAMERA and RECORD_AUDIO runtime permissions, and only then the ImagePicker. Every
     * outcome is passed to authResultCallback. A refused scope ends in authDeny, a denied
     * permission in unauthorized, and a permission disallowed for the applet in disableAuthorized.
     */
    private fun requestCameraScope(
        event: String,
        types: List<String>,
        maxDuration: Int,
        camera: String,
        callback: ICallback
    ) {

        AppletScopeManager(
            this.context,
            appContext.appId ?: ""
        ).also { scopeManager ->
            val request = ScopeRequest().also { request ->
                request.addScope("scope.camera")
            }
            scopeManager.requestScope(request) { allowed ->
                if (allowed) {
                    askForPermissions(
                        mActivity,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO
                    ).onGranted {
                        scopeManager.authResultCallback(
                            "scope.camera",
                            true
                        )
                        // && binds tighter than ||, so the picker gets "ALL" when both image and
                        // video are requested or "mix" is present. For example, the default
                        // ["image","video"] gives ALL, ["video"] alone gives VIDEO, and anything
                        // else falls back to IMAGE.
                        ImagePicker(
                            mActivity
                        ).also { photoPicker ->

                            if (types.contains("image")
                                && types.contains("video")
                                || types.contains("mix")
                            ) {
                                photoPicker.setMediaType("ALL")
                            } else if (types.contains("video")) {
                                photoPicker.setMediaType("VIDEO")
                            } else {
                                photoPicker.setMediaType("IMAGE")
                            }


                            // The caller gives maxDuration in seconds, and it is scaled by 1000,
                            // so the default 10 becomes 10000.
                            photoPicker.setMaxDuration(maxDuration * 1000)
                            photoPicker.setUseFrontCamera(camera == "front")
                            // Captures go straight into the applet's per-user temp directory, the
                            // same directory the assembled results are copied into.
                            photoPicker.setOutputDir(
                                mApiListener.appConfig
                                    .getMiniAppTempPathWithUserId(mActivity)
                            )
                            photoPicker.startForResult(REQUEST_CHOOSE_VIDEO)
                        }
                    }.onDenied {
                        scopeManager.authResultCallback(
                            "scope.camera",
                            false
                        )
                        unauthorized(callback, event, it)
                    }.onDisallowByApplet {
                        scopeManager.authResultCallback(
                            "scope.camera",
                            false
                        )
                        disableAuthorized(callback, event)
                    }.go()
                } else {
                    scopeManager.authResultCallback(
                        "scope.camera",
                        false
                    )
                    authDeny(callback, event)
                }
            }
        }
    }

    /**
     * Reads the request with these defaults: count 9, mediaType ["image","video"], sourceType
     * ["album","camera"], maxDuration 10 and camera "back". Only the count and the compression
     * flag go into fields; the rest are passed down to the chosen source.
     */
    private fun chooseMedia(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(MODULE_NAME, "chooseMedia event=$event param=$param")
        maxCount = param.optInt("count", 9)
        val types =
            param.optJSONArray("mediaType")?.let { a ->
                (0 until a.length()).map { a.optString(it) }
            } ?: listOf("image", "video")
        val sourceTypes =
            param.optJSONArray("sourceType")?.let { a ->
                (0 until a.length()).map { a.optString(it) }
            } ?: listOf("album", "camera")
        val maxDuration = param.optInt("maxDuration", 10)
        val sizeTypes: ArrayList<String>? =
            param.optJSONArray("sizeType")?.let { a ->
                ArrayList<String>(a.length()).also { setList ->
                    for (i in 0 until a.length()) {
                        setList.add(a.optString(i))
                    }
                }
            }
        // Compression is skipped only when sizeType is exactly ["original"]. A missing sizeType,
        // ["compressed"] or ["original","compressed"] all leave compress true.
        compress = !(sizeTypes?.size == 1 && sizeTypes[0] == "original")
        val camera = param.optString("camera", "back")


        // With exactly one source the matching flow opens at once, and any single value other than
        // "album" is treated as the camera. Two or more sources, or an empty list, lead to the
        // bottom sheet instead.
        if (sourceTypes.size == 1) {
            // 直接打开相册或者相机
            if (sourceTypes[0] == "album") {
                chooseFromGallery(event, types, maxCount.toInt(), callback)
            } else {
                requestCameraScope(event, types, maxDuration, camera, callback)

            }
        } else {
            // 出现弹框，展示具体列表
            val sourceList =
                ArrayList<MenuItem>().also { menuList ->
                    sourceTypes.forEachIndexed { index, sourceName ->
                        when (sourceName) {
                            "album" -> {
                                menuList.add(
                                    BottomSheetMenuItem(
                                        mActivity,
                                        index,
                                        mActivity.getString(R.string.fin_applet_album),
                                        null
                                    )
                                )
                            }
                            "camera" -> {
                                menuList.add(
                                    BottomSheetMenuItem(
                                        mActivity,
                                        index,
                                        mActivity.getString(R.string.fin_applet_camera),
                                        null
                                    )
                                )
                            }
                        }
                    }
                    // Menu item ids are each source's index, and the cancel entry gets
                    // sourceTypes.size so it never collides with them. Unknown source names add no
                    // entry.
                    menuList.add(
                        BottomSheetMenuItem(
                            mActivity,
                            sourceTypes.size,
                            mActivity.getString(R.string.fin_applet_cancel),
                            null
                        )
                    )
                }

            // 使用主题
            val uiConfig = appContext.finAppConfig.uiConfig
            // The dark sheet style is used only when the system is in dark mode and the host's UI
            // config opts into automatic dark adaptation; a null uiConfig keeps the light style.
            val isDarkTheme =
                getSystemThemeMode(mActivity) == "dark"
                        && uiConfig?.isAutoAdaptDarkMode == true
            val appTheme = if (isDarkTheme) {
                R.style.FinAppletTheme_BottomSheet_Dark
            } else {
                R.style.FinAppletTheme_BottomSheet
            }
            BottomSheet.Builder(mActivity, appTheme).setMenuItems(sourceList)
                .setListener(object : BottomSheetListener {
                    // Set once an item is picked, so that a later dismissal of the sheet does not
                    // report a second, cancelling result on the same callback.
                    private var handled = false
                    override fun onSheetShown(bottomSheet: BottomSheet, tag: Any?) {
                    }

                    override fun onSheetDismissed(
                        bottomSheet: BottomSheet,
                        tag: Any?,
                        dismissType: Int
                    ) {
                        if (!handled) {
                            cancelAsFail(callback)
                        }
                    }

                    override fun onSheetItemSelected(
                        bottomSheet: BottomSheet,
                        menuItem: MenuItem,
                        tag: Any?
                    ) {
                        if (!handled) {
                            // Items are matched by their displayed title against the same string
                            // resources used to build them. The cancel entry, or any other title,
                            // therefore falls through to the cancel failure.
                            when (menuItem.title.toString()) {
                                mActivity.getString(R.string.fin_applet_album) -> {
                                    chooseFromGallery(event, types, maxCount.toInt(), callback)
                                }
                                mActivity.getString(R.string.fin_applet_camera) -> {
                                    requestCameraScope(event, types, maxDuration, camera, callback)
                                }
                                else -> {
                                    cancelAsFail(callback)
                                }
                            }
                            handled = true
                        }
                    }

                }).show()
        }
    }


    private fun chooseFromGallery(
        event: String,
        types: List<String>,
        count: Int,
        callback: ICallback
    ) {
        val mimes = LinkedHashSet<String>()
        for (type in types) {
            when (type) {
                "image" -> {
                    mimes.add("image/*")
                }
                "video" -> {
                    mimes.add("video/*")
                }
                "mix" -> {
                    mimes.addAll(listOf("image/*", "video/*"))
                }
            }
        }

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = mimes.joinToString(";")
        val arr = mimes.toTypedArray()
        intent.putExtra(Intent.EXTRA_MIME_TYPES, arr)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, count > 1)
        // If no activity can handle the intent, or starting it throws for any other reason, the
        // failure is reported through apiFail with the event name.
        try {
            mActivity.startActivityForResult(
                intent,
                REQUEST_CHOOSE_IMAGE
            )
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail(apiFail(event))
        }
    }

    private fun assembleResult(fileInfoList: List<FileInfo?>, callback: ICallback) {
        // The picker may return more items than were requested, so the list is cut to maxCount:
        // with count 9 and 12 items picked, the first 9 are kept.
        val limitedList =
            if (maxCount > 0) fileInfoList.take(maxCount) else fileInfoList

        val resultArray = JSONArray()
        val finTypeSet = mutableSetOf<String>()
        // The loop runs inside ThreadUtils.doAsync, and the returned array becomes the onSuccess
        // result. A thrown exception, such as one rethrown from assembleVideoResult, ends in
        // onError and the callback's onFail.
        ThreadUtils.doAsync {
            for (fileInfo in limitedList) {

                // 去除数据 防止遍历发生异常
                if (fileInfo == null) {
                    continue
                }

                // An item counts as video if its path ends in "mp4" or the content resolver
                // reports a MIME type starting with "video". Everything else goes down the image
                // path.
                if (fileInfo.path?.endsWith("mp4") == true || contentResolver.getType(fileInfo.uri!!)
                        ?.startsWith("video") == true
                ) {
                    finTypeSet.add("video")
                    assembleVideoResult(fileInfo)?.let {
                        resultArray.put(it)
                    }
                } else {
                    finTypeSet.add("image")
                    assembleImageResult(fileInfo)?.let {
                        resultArray.put(it)
                    }
                }
            }
            resultArray
        }.onStart {
            // The waiting dialog is shown and dismissed through HANDLER posts. The cast assumes
            // the host activity is a FinAppHomeActivity and throws otherwise.
            HANDLER.post {
                (mActivity as FinAppHomeActivity).showStickyWaitingDialog(
                    if (compress) R.string.fin_applet_compress_video_tip else R.string.fin_applet_loading_tip
                )
            }
        }.onSuccess { result ->
            FLog.d(MODULE_NAME, "handleResult onSuccess thread=${Thread.currentThread().name}")
            val resultData = JSONObject()
            resultData.put("tempFiles", result)
            // The overall type is "mix" when both kinds were seen, and otherwise the one kind that
            // was seen.
            resultData.put(
                "type",
                if (finTypeSet.size > 1) "mix" else finTypeSet.elementAt(0)
            )
            Log.v(MODULE_NAME, "resultData=$resultData")
            callback.onSuccess(resultData)
        }.onError {
            FLog.d(MODULE_NAME, "handleResult onError thread=${Thread.currentThread().name}")
            it.printStackTrace()
            FLog.e(MODULE_NAME, "chooseMedia assemble result exception!")
            callback.onFail()
        }.onComplete {
            HANDLER.post {
                (mActivity as FinAppHomeActivity).dismissStickyWaitingDialog()
            }
        }.start()
    }

    /**
     * Returns null for an entry that lacks a URI or a path, and assembleResult then leaves that
     * entry out of the array.
     */
    private fun assembleVideoResult(fileInfo: FileInfo): JSONObject? {
        val uri = fileInfo.uri
        val path = fileInfo.path
        if (uri == null || TextUtils.isEmpty(path)) {
            return null
        }

        (mActivity as FinAppHomeActivity).currentPage

        try {
            // The temp name is derived from the source path and URI, so picking the same file again
            // maps to the same temp file and overwrites it.
            val hash = "chooseVideo_${path}_$uri".hash()
            val fileName = "tmp_$hash${fileSuffix(path)}"
            val tempDir = mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity)

            val videoFile = File(tempDir, fileName)
            // Creates the temp directory before anything is written into it.
            videoFile.parentFile.ensureExists()

            // With compress set, the compressor writes its output to videoFile; otherwise the raw
            // content is streamed there. In both cases fileTag holds the reported success.
            val fileTag = if (compress) {
                VideoCompressor.compress(
                    context,
                    VideoConfigs.create(context, uri, videoFile.absolutePath)
                ).success
            } else {
                from(contentResolver.openInputStream(uri), videoFile.absolutePath)
            }

            val videoPath = if (fileTag) "finfile://$fileName" else "file:$path"
            if (fileTag) {
                // Metadata is read from the copy when there is one, and otherwise directly from
                // the source URI.
                retriever.setDataSource(videoFile.absolutePath)
            } else {
                retriever.setDataSource(context, uri)
            }
            // A negative time asks the retriever for a representative frame. Its size gives the
            // reported width and height, or 0 when no frame is available.
            var frame = retriever.getFrameAtTime(-1)
            val width = (frame?.width).orZero()
            val height = (frame?.height).orZero()
            // The thumbnail is the frame scaled to a quarter on each side, e.g. 1920x1080 becomes
            // 480x270. The reported width and height still keep the full frame size.
            frame = frame?.let {
                Bitmap.createScaledBitmap(it, width / 4, height / 4, false)
            }
            // The thumbnail shares the video's hash, so picking the same video again overwrites
            // the same PNG.
            val imgName = "tmp_$hash.png"
            saveBitmap(
                File(tempDir, imgName),
                frame,
                Bitmap.CompressFormat.PNG,
                50
            )
            val imgPath = "finfile://$imgName"
            return JSONObject().apply {
                put("tempFilePath", videoPath)
                put("thumbTempFilePath", imgPath)
                val duration =
                    (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        ?.toInt()).orZero()
                // Duration metadata is in milliseconds, and integer division drops the remainder,
                // so 12500 ms is reported as 12.
                put("duration", duration / 1000)
                put("size", videoFile.absolutePath.fileSize())
                put("width", width)
                put("height", height)
                put("fileType", "video")
            }
        } catch (e: Exception) {
            // Logs and rethrows, so one failing video fails the whole chooseMedia result through
            // onError.
            FLog.e(MODULE_NAME, "chooseVideo assemble result exception!")
            throw e
        }
    }

    /**
     * Uses the same hash scheme as the video path, which gives a stable temp name per source path
     * and URI. A blank path or a null URI yields null.
     */
    private fun assembleImageResult(fileInfo: FileInfo): JSONObject? {
        val uri = fileInfo.uri
        val path = fileInfo.path
        if (uri == null || path.isNullOrBlank()) return null
        return JSONObject().apply {
            val hash = "chooseImage_${path}_$uri".hash()
            val fileName = "tmp_$hash${fileSuffix(path)}"
            val tempDir = mApiListener.appConfig.getMiniAppTempPathWithUserId(mActivity)

            var file =
                File(
                    tempDir,
                    fileName
                )
            // Copy the picked content into the temp directory
            val fileTag = from(contentResolver.openInputStream(uri), file.absolutePath)
            // After a successful copy the result refers to the temp file, compressed in place
            // first when compress is set. The size is read after compression, so it reflects the
            // final file.
            if (fileTag) {
                val oldSize = file.length()
                if (compress) {
                    file = compressIfImage(file)
                }
                val newSize = file.length()
                put("tempFilePath", "finfile://${file.name}")
                put("size", file.absolutePath.fileSize())
                put("fileType", "image")
            } else {
                // If the copy fails, the original path is returned with a "file:" prefix, and the
                // size is taken from that path.
                put("tempFilePath", "file:$path")
                put("size", path.fileSize())
                put("fileType", "image")
            }
        }
    }


    /**
     * Compresses in place by writing back to the same path, and always returns the same File
     * object, so callers simply re-read its length.
     */
    private fun compressIfImage(file: File): File {
        val ext = file.name.extension()
        if (ext.isNullOrBlank()) return file
        // Only png, jpg and jpeg, matched case-insensitively, are compressed; other extensions
        // such as gif or webp are left as copied. Both formats pass the same 512 * 1024 = 524288
        // value to compressFile.
        if (ext.equals("png", true)) {
            compressFile(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.PNG,
                512 * 1024L
            )
        } else if (ext.equals("jpg", true) || ext.equals("jpeg", true)) {
            compressFile(
                file.absolutePath,
                file.absolutePath,
                Bitmap.CompressFormat.JPEG,
                512 * 1024L
            )
        }
        return file
    }
}
