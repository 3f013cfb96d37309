/*
 * Serves the applet's video calls: choosing a video from the picker or camera, previewing it,
 * saving it to public storage, compressing it and leaving picture-in-picture. invoke dispatches on
 * the event name. Choosing starts an activity with a request code. The result comes back through
 * onActivityResult, and generateThumbnail then copies or compresses the video into the temp dir
 * and answers with a JSON description. The compressed field is shared state: it is set when the
 * picker or camera is launched and read only after the result returns. The save and camera paths
 * first pass an applet scope request, then Android runtime permissions, and report each outcome
 * back to the scope manager.
 */
package com.syvonix.lib.applet.api.media

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.view.MenuItem
import com.syvonix.lib.applet.api.ApiListener
import app.lib.core.common.camera.capture.video.CameraLauncher
import app.lib.core.common.camera.capture.video.CameraResult
import app.lib.core.common.ext.lang.isEmpty
import app.lib.core.common.ext.lang.isRemoteUrl
import app.lib.core.common.ext.lang.orZero
import app.lib.core.common.util.FileUtil
import app.lib.core.common.util.HashUtil
import app.media.av.kit.core.compress.CompressOptions as VideoCompressOption
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.authDeny
import com.syvonix.lib.applet.api.cancelAsFail
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheet
import com.syvonix.lib.applet.externallib.bottomsheet.BottomSheetListener
import com.syvonix.lib.applet.externallib.bottomsheet.menu.BottomSheetMenuItem
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.media.compress.VideoCompressor
import com.syvonix.lib.applet.media.video.server.PlayerWindowManager
import com.syvonix.lib.applet.model.FileInfo
import com.syvonix.lib.applet.modules.applet_scope.AppletScopeManager
import com.syvonix.lib.applet.modules.applet_scope.ScopeRequest
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerActivity
import com.syvonix.lib.applet.modules.mediaviewer.MediaViewerData
import com.syvonix.lib.applet.modules.permission.askForPermissions
import com.syvonix.lib.applet.ui.window.withWriteStoragePermissionsCompat
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.io.FileNotFoundException
import java.util.concurrent.Executors
import org.json.JSONObject

/**
 * Calls arrive through invoke and activity results through onActivityResult. The ICallback given
 * to a call is answered from whichever branch ends the flow, sometimes on a later thread or after
 * another activity returns.
 */
class VideoApi(mActivity: Activity, private val apiListener: ApiListener) : BaseApi(mActivity) {

    private val activity = mActivity
    private val contentResolver: ContentResolver = mActivity.contentResolver
    /**
     * A single thread, so thumbnail jobs queued by successive results start in the order they were
     * submitted.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val appContext: FinAppContext = apiListener.appContext

    /**
     * Set from the "compressed" option just before the picker or camera starts. generateThumbnail
     * reads it after the result arrives, so a later launch overwrites the choice made by an
     * earlier one.
     */
    private var compressed: Boolean = false

    /**
     * Only the record branch of onActivityResult sets this; the pick branch passes its FileInfo
     * directly.
     */
    private var currentFile: FileInfo? = null

    /**
     * One retriever is shared by all generateThumbnail runs. Each run sets a fresh data source
     * before reading a frame or metadata.
     */
    private val metadataRetriever = MediaMetadataRetriever()

    /**
     * These names must match the EVENT_ constants that invoke compares against.
     */
    override fun apis(): Array<String> {
        return arrayOf("chooseVideo", "previewVideo", "saveVideoToPhotosAlbum", "compressVideo", "exitPictureInPicture")
    }

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        FLog.d(TAG, "invoke event=$event param=$param")
        if (EVENT_EXIT_PIP == event) {
            exitPictureInPicture(callback)
        } else if (EVENT_CHOOSE_VIDEO == event) {
            chooseVideo(event, param, callback)
        } else if (EVENT_PREVIEW_VIDEO == event) {
            handlePreviewVideo(param, callback)
        } else if (EVENT_SAVE_VIDEO_TO_PHOTOS_ALBUM == event) {
            // Saving needs the writePhotosAlbum applet scope first, and storage permissions are
            // asked only after it is granted. A missing appId is passed as an empty string.
            val appId = appContext.appId
            val authenticationManager = AppletScopeManager(context, appId ?: "")
            val scopeRequest = ScopeRequest()
            scopeRequest.addScope("scope.writePhotosAlbum")
            authenticationManager.requestScope(scopeRequest) { success ->
                if (!success) {
                    authenticationManager.authResultCallback(
                        "scope.writePhotosAlbum",
                        false
                    )
                    authDeny(callback, event)
                } else {
                    saveVideoToAlbum(event, param, authenticationManager, scopeRequest, callback)
                }
            }
        } else if (EVENT_COMPRESS_VIDEO == event) {
            compressVideo(param, callback)
        }
    }

    /**
     * The three lambdas are the granted, denied and disallowed-by-applet outcomes of the storage
     * request, and each reports the scope result before answering. first() expects the request to
     * still hold the single scope added in invoke.
     */
    private fun saveVideoToAlbum(
        event: String,
        json: JSONObject?,
        authenticationManager: AppletScopeManager,
        scopeRequest: ScopeRequest,
        callback: ICallback
    ) {
        activity.withWriteStoragePermissionsCompat({
            authenticationManager.authResultCallback(scopeRequest.requestScopeList.first().scope, true)
            saveVideo(json, callback)
        }, { permissions ->
            authenticationManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            unauthorized(callback, event, permissions)
        }, {
            authenticationManager.authResultCallback(scopeRequest.requestScopeList.first().scope, false)
            disableAuthorized(callback, event)
        })
    }

    private fun saveVideo(json: JSONObject?, callback: ICallback) {
        if (json == null || json.isEmpty()) {
            callback.onFail()
            return
        }
        val filePath = json.optString("filePath")
        if (TextUtils.isEmpty(filePath)) {
            callback.onFail()
            return
        }
        if (!filePath.startsWith("finfile://")) {
            callback.onFail()
            return
        }
        val file = apiListener.appConfig.getLocalFile(activity, filePath)
        if (!file.exists()) {
            callback.onFail()
            return
        }
        val type = FileUtil.getMimeType(activity, Uri.fromFile(file))
        if (!TextUtils.isEmpty(type) && type.startsWith("video/")) {
            // The copy goes to the public Downloads directory. Its name is the millisecond clock
            // value followed by whatever FileUtil.getSuffix returns for filePath.
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            if (!dir.exists()) {
                dir.mkdirs()
            }
            val newName = System.currentTimeMillis().toString() + FileUtil.getSuffix(filePath)
            if (FileUtil.copyToPublicDirectory(activity, file, dir, newName, type)) {
                callback.onSuccess(null)
            } else {
                callback.onFail()
            }
        } else {
            callback.onFail()
        }
    }

    /**
     * sourceType must be a non-empty array. With exactly one entry, "album" opens the picker and
     * any other value opens the camera. With two or more entries, the user picks from a bottom
     * sheet.
     */
    private fun chooseVideo(event: String, json: JSONObject?, callback: ICallback) {
        if (json == null || json.isEmpty()) {
            callback.onFail()
            return
        }
        val sourceType = json.optJSONArray("sourceType")
        if (sourceType == null) {
            callback.onFail()
            return
        }
        val length = sourceType.length()
        if (length < 1) {
            callback.onFail()
            return
        }
        if (length == 1) {
            if (ALBUM == sourceType.optString(0)) {
                startVideoPicker(event, json, callback)
            } else {
                openCamera(event, json, callback)
            }
            return
        }
        // Item ids are the array indices, and cancel takes id length so it cannot collide with
        // them. Entries other than album or camera add no item.
        val menuItems = ArrayList<MenuItem>()
        for (i in 0 until length) {
            val source = sourceType.optString(i)
            if (ALBUM == source) {
                menuItems.add(BottomSheetMenuItem(context, i, activity.getString(R.string.fin_applet_album), null))
            } else if (VideoApi.CAMERA == source) {
                menuItems.add(BottomSheetMenuItem(context, i, activity.getString(R.string.fin_applet_camera), null))
            }
        }
        menuItems.add(
            BottomSheetMenuItem(
                context,
                length,
                activity.getString(R.string.fin_applet_cancel),
                null
            )
        )
        BottomSheet.Builder(context)
            .setMenuItems(menuItems)
            .setListener(
                object : BottomSheetListener {
                    // Records that a selection was answered, so the dismissal that can follow a
                    // selection does not also send cancelAsFail.
                    var handled = false
                    override fun onSheetShown(
                        bottomSheet: BottomSheet,
                        o: Any?
                    ) {
                    }

                    override fun onSheetItemSelected(
                        bottomSheet: BottomSheet,
                        menuItem: MenuItem,
                        o: Any?
                    ) {
                        if (handled) {
                            return
                        }
                        // The choice is matched by title text against the string resources, not by
                        // item id. The cancel item and any unmatched title fall through to
                        // cancelAsFail.
                        val title = menuItem.title.toString()
                        if (title == activity.getString(R.string.fin_applet_album)) {
                            startVideoPicker(event, json, callback)
                        } else if (title == activity.getString(R.string.fin_applet_camera)) {
                            openCamera(event, json, callback)
                        } else {
                            cancelAsFail(callback)
                        }
                        handled = true
                    }

                    override fun onSheetDismissed(
                        bottomSheet: BottomSheet,
                        o: Any?,
                        i: Int
                    ) {
                        // Closing the sheet without picking anything is answered as a cancel.
                        if (!handled) {
                            cancelAsFail(callback)
                        }
                    }
                }

            ).show()
    }

    /**
     * Opens the system document picker for video types with single selection; the result returns
     * under REQUEST_CODE_PICK_VIDEO. If no activity can handle the intent, the launch throws and
     * the call fails.
     */
    private fun startVideoPicker(event: String, json: JSONObject, callback: ICallback) {
        val mimeTypes = arrayOf("video/*")
        val i = Intent(Intent.ACTION_OPEN_DOCUMENT)
        i.type = "video/*"
        i.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        // Stored before launch because generateThumbnail reads it only once the picker returns.
        compressed = json.optBoolean("compressed")
        try {
            activity.startActivityForResult(i, REQUEST_CODE_PICK_VIDEO)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onFail(apiFail(event))
        }
    }

    /**
     * Recording needs the scope.camera applet scope, then the CAMERA and RECORD_AUDIO permissions.
     * The defaults are the back camera and 60 seconds, and any camera value other than "front"
     * selects the back camera.
     */
    private fun openCamera(event: String, json: JSONObject, callback: ICallback) {
        val authenticationManager = AppletScopeManager(activity, appContext.appId ?: "")
        val scopeRequest = ScopeRequest()
        scopeRequest.addScope("scope.camera")
        authenticationManager.requestScope(scopeRequest) { success ->
            if (!success) {
                authenticationManager.authResultCallback(
                    "scope.camera",
                    false
                )
                authDeny(callback, event)
            } else {
                val camera = json.optString("camera", "back")
                val maxDuration = json.optInt("maxDuration", 60)
                compressed = json.optBoolean("compressed")
                askForPermissions(
                    activity,
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO
                )
                    .onGranted {
                        authenticationManager.authResultCallback("scope.camera", true)
                        val builder = CameraLauncher(activity)
                        builder.setMode("VIDEO")
                        builder.setFrontCamera(camera == "front")
                        // maxDuration is given in seconds and the launcher takes milliseconds, so
                        // 60 becomes 60000.
                        builder.setMaxDuration(maxDuration * 1000)
                        // The recording is written to the user's temp dir, and the result returns
                        // under REQUEST_CODE_RECORD_VIDEO.
                        val tempDir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
                        builder.setOutputDir(tempDir)
                        builder.start(REQUEST_CODE_RECORD_VIDEO)
                    }
                    .onDenied { permissions ->
                        authenticationManager.authResultCallback(
                            "scope.camera",
                            false
                        )
                        unauthorized(callback, event, permissions)
                    }
                    .onDisallowByApplet {
                        authenticationManager.authResultCallback(
                            "scope.camera",
                            false
                        )
                        disableAuthorized(callback, event)
                    }
                    .go()
            }
        }
    }

    private fun handlePreviewVideo(json: JSONObject?, callback: ICallback) {
        if (json == null || json.isEmpty()) {
            callback.onFail()
            return
        }
        var realPath: String?
        var url = json.optString("url", "")
        if (TextUtils.isEmpty(url)) {
            FLog.w(TAG, "urls is null")
            callback.onFail()
            return
        }
        if (url.startsWith(FINFILE)) {
            if (url.startsWith(FINFILE_USR)) {
                realPath = apiListener.appConfig.getUserDataFileAbsolutePath(activity, url)
            } else {
                realPath = apiListener.appConfig.getFinFileAbsolutePath(activity, url)
            }
            if (realPath == null) {
                callback.onFail(apiFail(EVENT_PREVIEW_VIDEO, "url not exist"))
                return
            }
            val file = File(realPath)
            if (file.exists()) {
                url = realPath
            } else {
                FLog.d(TAG, "The url($url) is not exists.")
                callback.onFail(apiFail(EVENT_PREVIEW_VIDEO, "url not exist"))
                return
            }
        } else if (!url.isRemoteUrl()) {
            // The pending source file wins when it exists. Otherwise the raw path is accepted only
            // if it exists and isInsideDir confirms it lies under the store path.
            val sourceFile = apiListener.appConfig.getMiniAppSourcePendingFile(activity, url)
            realPath = if (sourceFile.exists())
                sourceFile.absolutePath
            else {
                val file = File(url)
                if (file.exists() && isInsideDir(file, apiListener.appConfig.getMiniAppStorePath(activity).toString()))
                    file.absolutePath
                else
                    null
            }
            if (realPath == null) {
                callback.onFail(apiFail(EVENT_PREVIEW_VIDEO, "url not exist"))
                return
            } else {
                url = realPath
            }
        }

        // The viewer gets a single-entry list, opened at index 0. The call reports success as soon
        // as the viewer activity is started.
        val previewList = ArrayList<MediaViewerData>().apply {
            this.add(MediaViewerData(2, url))
        }
        MediaViewerActivity.start(
            activity,
            previewList,
            0,
            null,
            apiListener.appConfig.getMiniAppStorePath(activity)
        )
        callback.onSuccess(null)
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved before the prefix check.
     * With base /data/store, /data/store/v.mp4 passes. /data/storeX/v.mp4 fails because the
     * separator is appended to base. An empty dir or an exception from canonicalPath yields false.
     */
    private fun isInsideDir(file: File, dir: String): Boolean {
        if (dir.isEmpty()) {
            return false
        }
        return try {
            val base = File(dir).canonicalPath
            val target = file.canonicalPath
            target == base || target.startsWith(base + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?, callback: ICallback) {
        // Any result other than RESULT_OK is answered as a cancel, whichever request produced it.
        if (Activity.RESULT_OK != resultCode) {
            cancelAsFail(callback)
            return
        }
        when (requestCode) {
            REQUEST_CODE_PICK_VIDEO -> {
                val data: Uri?
                if (intent == null) {
                    callback.onFail()
                    return
                }

                // The picker may return the selection in clipData or in data. With clipData, the
                // first non-null item's URI is used.
                val clipData = intent.clipData
                if (clipData != null) {
                    val clipCount = clipData.itemCount
                    if (clipCount < 1) {
                        callback.onFail()
                        return
                    }

                    var clipDataItem: ClipData.Item? = null
                    for (index in 0 until clipCount) {
                        clipDataItem = clipData.getItemAt(index)
                        if (null != clipDataItem) {
                            break
                        }
                    }

                    if (clipDataItem == null) {
                        callback.onFail()
                        return
                    }
                    data = clipDataItem.uri
                } else {
                    data = intent.data
                }

                // The URI must map to a non-empty file path through FileUtil.getPath. Otherwise
                // there is no path to hash or report.
                val path = FileUtil.getPath(activity, data)
                if (data == null || TextUtils.isEmpty(path)) {
                    callback.onFail()
                    return
                }
                val fileInfo = FileInfo(data, path)
                // Thumbnail work is queued off the calling thread and answers the callback itself.
                executor.execute { generateThumbnail(fileInfo, callback) }
            }
            REQUEST_CODE_RECORD_VIDEO -> {
                val file = CameraResult.parse(intent)
                if (file == null) {
                    callback.onFail()
                    return
                }
                val video = File(file.path)
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileUtil.getUriForFile(activity, video)
                } else {
                    Uri.fromFile(video)
                }
                currentFile = FileInfo(uri, video.absolutePath)
                executor.execute { generateThumbnail(currentFile!!, callback) }
            }
        }
    }

    // Copies (or compresses) the chosen video into the temp dir and reports its cover, duration, size and dimensions.
    private fun generateThumbnail(info: FileInfo, callback: ICallback) {
        val uri = info.uri
        val path = info.path
        // Both a URI to read from and a path to name the copy are required.
        if (uri == null || TextUtils.isEmpty(path)) {
            callback.onFail()
            return
        }
        ThreadUtils.runAsync {
            // Names come from a hash of the source path, so the same path always maps to the same
            // "tmp_<hash>" video and "tmp_<hash>.png" cover. A repeat pick of one path overwrites
            // earlier temp files.
            val name = HashUtil.hash("chooseVideo_$path")
            val videoName = "tmp_${name}${FileUtil.getSuffix(path)}"
            val videoDir = apiListener.appConfig.getMiniAppTempPathWithUserId(activity)
            val newVideo = File(videoDir, videoName)
            // cpFile is the compressor's success flag or writeStreamToFile's result. A
            // FileNotFoundException from opening the URI is rethrown, which routes to onError and
            // onFail.
            val cpFile = try {
                if (compressed) {
                    VideoCompressor.compress(
                        context,
                        VideoCompressOption.fromUri(context, uri, newVideo.absolutePath)
                    ).success
                } else {
                    val inputStream = contentResolver.openInputStream(uri)
                    FileUtil.writeStreamToFile(inputStream, newVideo.absolutePath)
                }
            } catch (e: FileNotFoundException) {
                throw IllegalStateException(e)
            }
            val videoPath = if (cpFile) FINFILE + videoName else "$FILE$path"
            if (cpFile) {
                metadataRetriever.setDataSource(newVideo.absolutePath)
            } else {
                metadataRetriever.setDataSource(context, uri)
            }
            // A negative time lets the retriever return any frame it considers representative.
            // Width and height come from that frame, or 0 when none is decoded.
            val bitmap = metadataRetriever.getFrameAtTime(-1L)
            val width = bitmap?.width.orZero()
            val height = bitmap?.height.orZero()
            // The cover is a quarter-size scaled frame, so 1920x1080 becomes 480x270. When there
            // is no frame, the null cover is passed to saveBitmap as is.
            val cover = if (bitmap != null) Bitmap.createScaledBitmap(
                bitmap, width / 4, height / 4,
                false
            ) else bitmap
            val coverName = "tmp_$name.png"
            val coverFile = File(videoDir, coverName)
            FileUtil.saveBitmap(coverFile, cover, Bitmap.CompressFormat.PNG, 50)
            val coverPath = FINFILE + coverName

            JSONObject().apply {
                try {
                    put("tempFilePath", videoPath)
                    put("coverImagePath", coverPath)
                    put(
                        "duration",
                        metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt().orZero() / 1000
                    )
                    put(
                        "size",
                        FileUtil.getFileSize(newVideo.absolutePath)
                    )
                    put("width", width)
                    put("height", height)
                } catch (e: Throwable) {
                    throw IllegalStateException(e)
                }
            }
        }.onStart {
            (activity as FinAppHomeActivity).showStickyWaitingDialog(if (compressed)
                R.string.fin_applet_compress_video_tip else R.string.fin_applet_loading_tip)
        }.onSuccess {
            // The waiting dialog shown in onStart uses the compression text when compressed is
            // set. onComplete dismisses it after success or error.
            callback.onSuccess(it)
        }.onError {
            it.printStackTrace()
            callback.onFail()
        }.onComplete {
            (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
        }.start()
    }

    /**
     * Closes the player currently in picture-in-picture mode if there is one. Otherwise it fails
     * with the errMsg and errno shown.
     */
    private fun exitPictureInPicture(callback: ICallback) {
        JSONObject().apply {
            val playerWindowManager = PlayerWindowManager
            if (playerWindowManager.hasPipPlayer(context as Activity)) {
                playerWindowManager.iPlayerInPipMode?.closePipMode()
                put("errMsg", "exitPictureInPicture:ok")
                put("errno", 0)
                callback.onSuccess(this)
            } else {
                put("errMsg", "exitPictureInPicture:fail:not in picture in picture mode now")
                put("errno", 1107007)
                callback.onFail(this)
            }
        }
    }

    private fun compressVideo(json: JSONObject, callback: ICallback) {
        try {
            val src = json.getString("src")
            val quality = json.optString("quality")
            var file: File? = null
            if (src.startsWith(FINFILE)) {
                file = File(apiListener.appConfig.getFinFileAbsolutePath(context, src))
            }
            if (file == null || !file.exists()) {
                callback.onFail(apiFail(EVENT_COMPRESS_VIDEO, "src path not be supported"))
                return
            }
            // The output name hashes the source's absolute path and keeps its extension, so
            // compressing the same source again targets the same pending file.
            val tmpName = "tmp_${HashUtil.hash(file.absolutePath)}.${file.extension}"
            val outputFile = apiListener.appConfig.getMiniAppTempPendingFile(context, tmpName)
            // With no quality and none of bitrate, fps or resolution, the source is returned
            // uncompressed. Its size is in KB: 5242880 bytes / 1024 = 5120.
            val compressOption = (if (TextUtils.isEmpty(quality)) {
                if (!json.has("bitrate") && !json.has("fps") && !json.has("resolution")) {
                    JSONObject().apply {
                        put("tempFilePath", FINFILE + file.name)
                        put("size", file.length() / 1024)
                    }.let {
                        callback.onSuccess(it)
                    }
                    return
                }
                // Absent fields default to -1 and only positive values are applied. If all three
                // are non-positive, the call fails as invalid. bitrate is taken in kbps, so 800
                // becomes 800000.
                val bitrate = json.optInt("bitrate", -1)
                val fps = json.optInt("fps", -1)
                val resolution = json.optDouble("resolution", -1.0).toFloat()
                if (bitrate <= 0 && fps <= 0 && resolution <= 0) {
                    callback.onFail(apiFail(EVENT_COMPRESS_VIDEO, "Invalid data"))
                    return
                }
                VideoCompressOption.builder(file.absolutePath)
                    .let { op ->
                        if (bitrate > 0) op.bitrate(bitrate * 1000)
                        else op
                    }
                    .let { op ->
                        if (fps > 0) op.frameRate(fps)
                        else op
                    }
                    .let { op ->
                        if (resolution > 0) op.resolution(resolution)
                        else op
                    }
            } else when (quality) {
                "low" -> VideoCompressOption.qualityBuilder(file.absolutePath).resolution(.3f).bitrate(650 * 1000).frameRate(25)
                "medium" -> VideoCompressOption.qualityBuilder(file.absolutePath).resolution(.5f).bitrate(1000 * 1000).frameRate(25)
                "high" -> VideoCompressOption.qualityBuilder(file.absolutePath).resolution(.8f).bitrate(1280 * 1000).frameRate(25)
                else -> VideoCompressOption.qualityBuilder(file.absolutePath).resolution(.8f).bitrate(1280 * 1000).frameRate(25)
            }).output(outputFile.absolutePath).build()

            VideoCompressor.compressAsync(context, compressOption)
                .onStart {
                    (activity as FinAppHomeActivity).showStickyWaitingDialog(R.string.fin_applet_compress_video_tip)
                }
                .onSuccess {
                    val resJson = JSONObject()
                    resJson.put("tempFilePath", FINFILE + it.output.name)
                    resJson.put("size", it.output.length() / 1024)
                    callback.onSuccess(resJson)
                }
                .onError {
                    callback.onFail(apiFail(EVENT_COMPRESS_VIDEO, it))
                }
                .onComplete {
                    (activity as FinAppHomeActivity).dismissStickyWaitingDialog()
                }
                .start()
        } catch (e: Throwable) {
            // Any exception while resolving the source or building the options fails the call with
            // the exception passed to apiFail.
            e.printStackTrace()
            callback.onFail(apiFail(EVENT_COMPRESS_VIDEO, e))
        }
    }

    companion object {
        private const val TAG = "VideoModule"
        private const val EVENT_CHOOSE_VIDEO = "chooseVideo"
        private const val EVENT_PREVIEW_VIDEO = "previewVideo"
        private const val EVENT_SAVE_VIDEO_TO_PHOTOS_ALBUM = "saveVideoToPhotosAlbum"
        private const val EVENT_EXIT_PIP = "exitPictureInPicture"
        private const val EVENT_COMPRESS_VIDEO = "compressVideo"

        private const val ALBUM = "album"
        private const val CAMERA = "camera"

        private const val FINFILE = "finfile://"
        private const val FINFILE_USR = "finfile://usr/"
        private const val FILE = "file:"

        /**
         * These request codes tell onActivityResult whether a picker result or a camera result has
         * arrived.
         */
        private const val REQUEST_CODE_PICK_VIDEO = 1019
        private const val REQUEST_CODE_RECORD_VIDEO = 1020
    }
}
