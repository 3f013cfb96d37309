/*
 * Drives one camera engine behind the CameraSession interface for preview frames, barcode
 * scanning, JPEG photos and MP4 recording. attachCamera must supply the engine and config first;
 * open() then picks facing and flash from CameraParams and posts a CameraOpenTask to the camera
 * handler, which on success stores the applied facing, resolution and flash and runs any pending
 * action. Most engine work is posted to that handler so it runs in call order, and
 * pauseCamera/resumeCamera close and reopen with the last successful settings, tracked by the
 * started flag. Recording passes preview frames through a facing-specific filter pipeline whose
 * zoom and crop filters are sized by computeVideoSizes, while photos are rotated, scaled and
 * centre-cropped to the engine's fixed surface size.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.Looper
import com.syvonix.lib.applet.media.record.Mp4Recorder
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.camera.scan.BarcodeScanner
import com.google.zxing.Result
import vendor.camera.core.impl.device.CameraEngine
import camerasession.CameraSession
import vendor.camera.core.impl.device.pipeline.Pipeline
import vendor.camera.core.impl.device.pipeline.filter.CropFilter
import vendor.camera.core.impl.device.pipeline.filter.FlipFilter
import vendor.camera.core.impl.device.pipeline.filter.IdentityFilter
import vendor.camera.core.impl.device.pipeline.filter.MirrorFilter
import vendor.camera.core.impl.device.pipeline.filter.RotateFilter
import vendor.camera.core.impl.device.pipeline.filter.ZoomFilter
import vendor.camera.core.impl.util.state.CameraStates
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * cameraId is only reported back by getCameraId; cameraHandler is the thread that open, close,
 * flash, zoom, recording and photo work is posted to.
 */
internal class CameraController(
    private val cameraId: Int,
    context: Context,
    cameraHandler: Handler
) : CameraSession {
    /**
     * Held weakly and cleared by close(); getContext, releaseCamera and startRecord dereference it
     * with !!, so they require a live context and must not run after close().
     */
    private val contextRef = WeakReference(context)
    val handler: Handler = cameraHandler
    /**
     * Set only by attachCamera; startRecord and takePhoto read it for output directories, so
     * attachCamera must come first.
     */
    private lateinit var config: CameraSession.CameraConfig

    // video filters, shared by both pipelines
    private val identityFilter = IdentityFilter()
    /**
     * The two rotations serve different pipelines: 90 degrees for the back camera, 270 for the
     * front.
     */
    private val rotate90Filter = RotateFilter(90)
    private val rotate270Filter = RotateFilter(270)
    private val zoomFilter = ZoomFilter()
    /**
     * The 1x1 size is a placeholder until getPipeline calls setSize with the fixed surface size.
     */
    private val cropFilter = CropFilter(1, 1)
    private val mirrorFilter = MirrorFilter()
    private val flipFilter = FlipFilter()

    // video filter pipeline
    private val backPipeline: Pipeline =
        Pipeline(
            arrayListOf(
                identityFilter,
                rotate90Filter,
                zoomFilter,
                cropFilter,
                mirrorFilter
            ),
            Pipeline.PipelineContext(context)
        )
    /**
     * Same shared filter instances as backPipeline, so the zoom ratio and crop size set in
     * getPipeline apply to both; the front chain differs by rotating 270 and adding a flip before
     * the mirror.
     */
    private val frontPipeline: Pipeline =
        Pipeline(
            arrayListOf(
                identityFilter,
                rotate270Filter,
                zoomFilter,
                cropFilter,
                flipFilter,
                mirrorFilter
            ),
            Pipeline.PipelineContext(context)
        )
    /**
     * Allocated on the first preview frame at width*height*4 bytes and reused after that;
     * stopPreview drops it so the next frame allocates it again.
     */
    private var previewBuffer: ByteArray? = null
    private var frameListener: CameraSession.FrameListener? = null
    private var camera: CameraEngine? = null
    private var videoRecorder: Mp4Recorder? = null
    private var devicePosition: String? = null
    /**
     * True from the moment preview starts until flashRestoreTask runs or preview stops;
     * flashRestoreTask does nothing unless this is still true.
     */
    private var flashTimerActive: Boolean = false
    private var frameSize: String? = null
    private var flashMode: String = "off"
    private var resolution: String = "medium"
    /**
     * Becomes true once pauseCamera has closed the camera and back to false after resumeCamera's
     * reopen callback, so it marks the paused state that resumeCamera and startRecord check.
     */
    private var started = false
    private var resultListener: CameraSession.ResultListener? = null
    private var scanCodeMode = false
    private var barcodeScanner: BarcodeScanner? = null
    private var cameraParams: CameraParams? = null
    /**
     * Run once after the next successful open and then cleared; startPreview uses it to reattach
     * the recorder after switching facing.
     */
    private var pendingAction: Runnable? = null
    private var retryHandler: Handler? = null
    /**
     * Retries setFrameListener with the stored listener; if close() or stopPreview has nulled
     * frameListener by the time it fires, it does nothing.
     */
    private val retryTask = Runnable { frameListener?.let { setFrameListener(it) } }

    /**
     * On preview start it arms the 3-second flash timer; on preview stop it cancels the timer and
     * re-registers itself on the handler. Events arriving while the engine is not ready are
     * ignored.
     */
    private val stateListener = object : CameraEngine.StateListener {
        override fun onStateChanged(previewing: Boolean) {
            if (!isCameraReady()) return
            if (previewing) {
                startFlashTimer()
            } else {
                stopFlashTimer()
                // 重新向相机注册状态监听
                handler.post {
                    camera?.setStateListener(this)
                }
            }
        }
    }

    /**
     * Fires 3 seconds after preview starts; re-registers the state listener and clears the timer
     * flag, but only if the engine is still ready and the timer was not cancelled first.
     */
    private val flashRestoreTask = Runnable {
        if (!isCameraReady() || !flashTimerActive) return@Runnable
        camera?.setStateListener(stateListener)
        stopFlashTimer()
    }

    private val previewCallback = object : CameraEngine.PreviewCallback {
        override fun onPreviewFrame(nv21Frame: ByteArray, frameSize: CameraEngine.Size2) {
            if (previewBuffer == null) {
                previewBuffer = ByteArray(frameSize.width * frameSize.height * 4)
            }
            // The converted copy stays in previewBuffer; listeners receive the original NV21 bytes
            // along with the frame size.
            YuvUtil.convert(nv21Frame, previewBuffer!!, frameSize.width, frameSize.height)
            frameListener?.onFrame(nv21Frame, frameSize.width, frameSize.height)
        }
    }

    /**
     * Forwards each decoded barcode to the result listener and returns true to the scanner.
     */
    private val scanCallback = object : BarcodeScanner.ResultCallback {
        override fun onResult(result: Result): Boolean {
            resultListener?.onResult(result)
            return true
        }
    }

    /**
     * False both when no engine is attached and when the attached engine reports not ready.
     */
    fun isCameraReady() = camera?.isReady() ?: false

    fun getContext(): Context = contextRef.get()!!

    fun isStarted(): Boolean = started

    /**
     * Closes and reopens with the stored params and current context, so open() must have run and
     * close() must not have cleared them, or the !! calls throw.
     */
    override fun releaseCamera() {
        closeCamera()
        open(contextRef.get()!!, cameraParams!!) { reopened ->
            FLog.d(TAG, "updateStatus reopen camera: $reopened")
        }
    }

    /**
     * Does nothing if already paused or not ready. Both posted blocks share the handler, so the
     * scanner is released before the camera is closed and the paused flag set.
     */
    override fun pauseCamera() {
        if (isStarted()) return
        if (!isCameraReady()) return
        if (isRecording()) {
            stopRecord()
        }
        if (scanCodeMode) {
            handler.post {
                releaseBarcodeScanner()
            }
        }
        handler.post {
            closeCamera()
            started = true
        }
    }

    /*
     * 重新打开摄像头
     * */
    override fun resumeCamera(onReopened: ((Boolean) -> Unit)?) {
        // Only meaningful after pauseCamera, and needs a facing stored by an earlier successful
        // open.
        if (!isStarted()) return
        val position = devicePosition ?: return
        // Reopens with the facing, resolution and flash stored at the last successful open,
        // recreating the scanner in scan mode; the paused flag is cleared after the callback
        // whether or not the reopen worked.
        openCamera(position, resolution, flashMode) { seccuss ->
            if (seccuss && scanCodeMode) {
                openBarcodeScanner(getContext())
            }
            onReopened?.invoke(seccuss)
            started = false
        }
    }

    private fun startFlashTimer() {
        flashTimerActive = true
        handler.postDelayed(flashRestoreTask, 3000)
    }

    private fun stopFlashTimer() {
        flashTimerActive = false
        handler.removeCallbacks(flashRestoreTask)
    }

    private fun releaseBarcodeScanner() {
        barcodeScanner?.release()
        barcodeScanner = null
    }

    /**
     * Needs an attached engine because of the !!; the two true flags are passed through to the
     * scanner unchanged.
     */
    private fun openBarcodeScanner(context: Context) {
        barcodeScanner = BarcodeScanner(context, camera!!, true, true)
        barcodeScanner?.setCallback(scanCallback)
    }

    private fun openCamera(
        facing: String,
        resolution: String,
        flashMode: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // With no engine attached, the callback reports failure at once and nothing is posted.
        if (!isFlashOnOrOpen()) {
            callback?.invoke(false)
            return
        }
        // Maps the resolution name to a preview width, for example "high" gives 1080; names
        // outside the table, such as "ultra", fall back to 720.
        val previewWidth = resolutions[resolution] ?: 720
        handler.post(CameraOpenTask(facing, resolution, flashMode, callback, previewWidth))
    }

    override fun isFlashOnOrOpen() = camera != null

    /**
     * The listener is stored first so retryTask can find it again. Frames are hooked up only when
     * an engine exists and its state is not busy; otherwise the call retries after 1 second on the
     * calling thread's looper.
     */
    override fun setFrameListener(frameListener: CameraSession.FrameListener) {
        this.frameListener = frameListener
        val current = camera
        if (current != null && !CameraStates.isBusy(current.currentState())) {
            camera?.addPreviewCallback(previewCallback)
        } else {
            // A thread without a looper gets no retry. Any earlier pending retry is cancelled so
            // at most one is queued.
            Looper.myLooper()?.let {
                retryHandler?.removeCallbacks(retryTask)
                retryHandler = Handler(it).apply { postDelayed(retryTask, 1000) }
            }
        }
    }

    /**
     * Accepts only "large", "small" or "medium"; anything else, for example "huge", is stored as
     * "medium".
     */
    override fun setFrameSize(frameSize: String) {
        this.frameSize = when (frameSize) {
            "large", "small", "medium" -> frameSize
            else -> "medium"
        }
        FLog.d(TAG, "setFrameSize frameSize=$frameSize mFrameSize=${this.frameSize}")
    }

    fun setPendingAction(runnable: Runnable?) {
        pendingAction = runnable
    }

    /**
     * Runs on the camera handler and does nothing if the engine was detached before it ran.
     */
    private inner class CameraOpenTask(
        private val facing: String,
        private val resolutionName: String,
        private val flash: String,
        private val callback: ((Boolean) -> Unit)?,
        private val previewWidth: Int
    ) : Runnable {
        override fun run() {
            val camera = camera ?: return
            val cameraIds = camera.getSupportedCameraIds()

            // Only a successful open commits facing, resolution and flash, so resumeCamera later
            // reopens with values that worked. devicePosition is set before pendingAction runs, so
            // getPipeline inside that action picks the new facing's pipeline. The caller's
            // callback runs on both success and failure.
            val runResultAction: ((Boolean) -> Unit) = { success ->
                if (success) {
                    this@CameraController.devicePosition = facing
                    this@CameraController.resolution = resolutionName
                    this@CameraController.flashMode = flash
                    camera.setStateListener(stateListener)
                    pendingAction?.run()
                    pendingAction = null
                }
                callback?.invoke(success)
            }
            // "back" or "front" open the matching lens if the engine lists one; a missing lens or
            // any other facing string reports failure without changing stored state.
            when (facing) {
                "back" -> {
                    if (cameraIds.hasBack()) {
                        camera.open(
                            cameraIds.back,
                            previewWidth,
                            flash,
                            runResultAction
                        )
                    } else {
                        runResultAction(false)
                    }
                }
                "front" -> {
                    if (cameraIds.hasFront()) {
                        camera.open(
                            cameraIds.front,
                            previewWidth,
                            flash,
                            runResultAction
                        )
                    } else {
                        runResultAction(false)
                    }
                }
                else -> runResultAction(false)
            }
        }
    }

    override fun getCameraId(): Int = cameraId

    override fun getPhotoPath(): String? = frameSize

    override fun getVideoPath(): String? = devicePosition

    /**
     * All teardown runs on the handler after work already queued; the engine reference is nulled
     * last, so later calls see no camera and openCamera and takePhoto bail out.
     */
    override fun close() {
        handler.post {
            retryHandler?.removeCallbacks(retryTask)
            frameListener = null
            barcodeScanner?.release()
            closeCamera()
            if (isRecording()) {
                stopRecord()
            }
            contextRef.clear()
            cameraParams = null
            barcodeScanner = null
            pendingAction = null
            camera = null
        }
    }

    override fun attachCamera(
        camera: CameraEngine,
        config: CameraSession.CameraConfig,
        onPrepared: CameraSession.PreparedListener
    ) {
        // Ignored while an engine is already attached; close() must run before another engine can
        // be attached.
        if (isFlashOnOrOpen()) return
        this.camera = camera
        this.config = config
        handler.post {
            onPrepared.onPrepared(this)
        }
    }

    /**
     * Not available in scan-code mode. Otherwise it closes the engine and reopens it on the
     * opposite facing, so calling it with "back" stored switches to "front", and any other stored
     * value, including none, switches to "back".
     */
    override fun startPreview() {
        if (isOpened()) {
            return
        }
        handler.post {
            closeCamera()
            if (isRecording()) {
                // A recording in progress survives the switch: once the new facing opens, the
                // recorder's frame listener is given that facing's pipeline and reattached to the
                // engine.
                setPendingAction(Runnable {
                    videoRecorder!!.frameListener.setFilter(getPipeline())
                    camera?.addPreviewCallback(videoRecorder!!.frameListener)
                })
            }

            val nextPosition = if (devicePosition == "back") {
                "front"
            } else {
                "back"
            }
            openCamera(nextPosition, cameraParams?.resolution ?: "medium", flashMode)
        }
    }

    override fun stopPreview() {
        camera?.removePreviewCallback(previewCallback)
        retryHandler?.removeCallbacks(retryTask)
        previewBuffer = null
        frameListener = null
    }

    /*
     * 打开相机，准备工作
     * */
    override fun open(context: Context, params: CameraParams, openResult: (Boolean) -> Unit) {
        // Params are stored first because releaseCamera, isOpened and startPreview read them
        // later.
        cameraParams = params
        scanCodeMode = params.isScanCodeMode
        // 设置预览帧画质
        if (params.frameSize.isNotEmpty()) {
            setFrameSize(params.frameSize)
        } else {
            setFrameSize("medium")
        }
        // Scan-code mode always uses the back camera and turns "on" or "torch" into continuous
        // torch; other flash values pass through unchanged.
        val (newDevicePosition, newFlashMode) = if (scanCodeMode) {
            // 扫码参数强制为后置，打开闪光灯时调整为 torch
            val flash = when (val flash = params.flash) {
                "on", "torch" -> "torch"
                else -> flash
            }
            "back" to flash
        } else {
            params.devicePositionCompat to params.flash
        }
        // The barcode scanner is created only after a successful open, because it needs the opened
        // engine.
        openCamera(newDevicePosition, params.resolution, newFlashMode) { success ->
            if (success && params.isScanCodeMode) {
                openBarcodeScanner(context)
            }
            openResult(success)
        }
    }

    override fun setFlashMode(flashMode: String) {
        handler.post {
            if (!isCameraReady()) return@post
            // 扫码参数设置打开手电筒时，调整为 torch
            val finalFlashMode = if (isOpened()) {
                when (flashMode) {
                    "on", "torch" -> "torch"
                    else -> flashMode
                }
            } else {
                flashMode
            }
            camera?.setFlashMode(finalFlashMode)
            // Only stored after the engine accepted it, so stopRecord restores the last mode
            // actually applied.
            this.flashMode = finalFlashMode
        }
    }

    override fun setZoom(zoom: Float) {
        handler.post {
            if (!isCameraReady()) return@post
            camera?.setZoom(zoom)
        }
    }

    override fun setResultListener(listener: CameraSession.ResultListener) {
        resultListener = listener
    }

    /**
     * If the camera is paused, it is reopened first and recording starts from the reopen callback;
     * a not-ready camera or an active recording makes the task a no-op.
     */
    override fun startRecord() {
        val recordTask = Runnable {
            if (!isCameraReady()) return@Runnable
            if (isRecording()) return@Runnable
            handler.post {
                when (flashMode) {
                    "auto" -> {
                        // 根据环境光决定是否打开手电筒
                        val sensorManager =
                            contextRef.get()?.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
                        if (sensorManager != null) {
                            sensorManager.registerListener(
                                object : SensorEventListener {
                                    override fun onSensorChanged(event: SensorEvent?) {
                                        if (event != null) {
                                            val light = event.values[0]
                                            camera?.setFlashMode(if (light < 50f) "torch" else "off")
                                            sensorManager.unregisterListener(this)
                                        }
                                    }

                                    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
                                },
                                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT),
                                10000
                            )
                        }
                    }
                    "on" -> camera?.setFlashMode("torch")
                }
                // Files are named by current milliseconds in the config's video directory, so
                // recordings never overwrite each other unless started in the same millisecond.
                val output =
                    File(
                        config.getVideoDir(),
                        "${System.currentTimeMillis()}.mp4"
                    )
                val (_, previewSize, _) = getVideoSizeInfo()
                val pipeline = getPipeline()
                // getPipeline first sets zoom ratio and crop size, then prepare turns the raw
                // preview size into the size the encoder is started with.
                val encodeSize = pipeline.prepare(previewSize.width, previewSize.height)
                videoRecorder = Mp4Recorder(contextRef.get()!!)
                videoRecorder?.start(output.absolutePath, encodeSize.width, encodeSize.height)
                videoRecorder!!.frameListener.setFilter(pipeline)
                // Frames reach the encoder only through this preview callback, so the recorder
                // counts as recording from here until stopRecord's completion clears it.
                camera?.addPreviewCallback(videoRecorder!!.frameListener)
            }
        }
        if (isStarted()) {
            resumeCamera { recordTask.run() }
        } else {
            recordTask.run()
        }
    }

    /**
     * Preview frames are detached from the recorder before it stops. Without a callback the
     * finished file is deleted; isRecording stays true until one of the two completion callbacks
     * clears videoRecorder.
     */
    override fun stopRecord(callback: CameraSession.VideoCallback?) {
        if (!isRecording()) return
        handler.post {
            if (videoRecorder == null) return@post
            camera?.removePreviewCallback(videoRecorder!!.frameListener)
            videoRecorder?.stop({ output ->
                if (callback == null) {
                    File(output).delete()
                } else {
                    callback.onVideoSaved(output)
                }
                // Both the success and the error path clear videoRecorder.
                videoRecorder = null
            }, { error ->
                callback?.onVideoFailed(error)
                videoRecorder = null
            })
            // reset pipeline
            backPipeline.reset()
            frontPipeline.reset()

            // 结束录制时根据闪光灯模式进行还原
            when (flashMode) {
                "on", "auto" -> camera?.setFlashMode(flashMode)
            }
        }
    }

    override fun takePhoto(quality: String, onTaken: CameraSession.PhotoCallback) {
        if (!isFlashOnOrOpen()) return
        // Maps quality names to JPEG quality: "low" gives 60, "high" gives 90, and anything else,
        // such as "medium", gives 75.
        val jpegQuality = when (quality) {
            "low" -> 60
            "high" -> 90
            else -> 75
        }
        handler.post {
            camera?.takePicture(object : CameraEngine.JpegCallback {
                override fun onJpeg(jpeg: ByteArray, displayDegree: Int): Boolean {
                    try {
                        // Output is always cropped to this fixed surface size, whatever size the
                        // JPEG came in at.
                        val fixedSize = camera!!.getFixedSurfaceSize()
                        val bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
                        val matrix = Matrix()
                        // 方向校正
                        if (devicePosition == "front") {
                            // The front image is turned -90 degrees and mirrored horizontally; the
                            // back image is turned 90 degrees, both about the bitmap centre.
                            matrix.postRotate(
                                -90f,
                                bitmap.width.toFloat() / 2f,
                                bitmap.height.toFloat() / 2f
                            )
                            matrix.postScale(-1f, 1f)
                        } else {
                            matrix.postRotate(
                                90f,
                                bitmap.width.toFloat() / 2f,
                                bitmap.height.toFloat() / 2f
                            )
                        }
                        // 旋转后的图片
                        val correctedBitmap =
                            Bitmap.createBitmap(
                                bitmap,
                                0,
                                0,
                                bitmap.width,
                                bitmap.height,
                                matrix,
                                true
                            )

                        // For 90 or 270 degrees width and height swap: a 1920x1080 JPEG at
                        // displayDegree 90 gives videoWidth 1080 and videoHeight 1920.
                        var videoWidth =
                            if (displayDegree == 0 ||
                                displayDegree == 180
                            ) {
                                bitmap.width
                            } else {
                                bitmap.height
                            }
                        var videoHeight =
                            if (displayDegree == 0 ||
                                displayDegree == 180
                            ) {
                                bitmap.height
                            } else {
                                bitmap.width
                            }
                        bitmap.recycle()
                        // Uses the larger ratio so the scaled image covers the fixed size on both
                        // axes; for 1080x1920 against a fixed 1080x2160, sh = max(1.0, 1.125) =
                        // 1.125.
                        val sh =
                            if (fixedSize.width == videoWidth &&
                                fixedSize.height == videoHeight
                            ) {
                                1f
                            } else {
                                Math.max(
                                    fixedSize.width.toFloat() /
                                            videoWidth.toFloat(),
                                    fixedSize.height.toFloat() /
                                            videoHeight.toFloat()
                                )
                            }
                        // Continuing the example, the image becomes 1215x2160.
                        videoWidth = (videoWidth * sh).toInt()
                        videoHeight = (videoHeight * sh).toInt()
                        val scaledBitmap = Bitmap.createScaledBitmap(
                            correctedBitmap,
                            videoWidth,
                            videoHeight,
                            true
                        )
                        correctedBitmap.recycle()
                        // Centre crop: with 1215x2160 scaled and 1080x2160 fixed, startLeft is 67
                        // and startTop is 0.
                        val startLeft: Int = (
                                scaledBitmap.width -
                                        fixedSize.width
                                ) / 2
                        val startTop: Int = (scaledBitmap.height - fixedSize.height) / 2
                        val croppedBitmap = Bitmap.createBitmap(
                            scaledBitmap, startLeft,startTop,fixedSize.width, fixedSize.height
                        )
                        scaledBitmap.recycle()
                        val output =
                            File(
                                config.getPhotoDir(),
                                "${System.currentTimeMillis()}.jpg"
                            )
                        // The file is written and closed before onPhotoSaved receives its path;
                        // any failure along the way, including decode or write, goes to
                        // onPhotoFailed instead.
                        FileOutputStream(output).use { stream ->
                            croppedBitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, jpegQuality, stream)
                            stream.flush()
                        }
                        onTaken.onPhotoSaved(output.absolutePath)
                        croppedBitmap.recycle()
                    } catch (t: Throwable) {
                        t.printStackTrace()
                        onTaken.onPhotoFailed(t)
                    }
                    return true
                }
            })
        }
    }

    /**
     * Tied only to the recorder reference, which stopRecord clears asynchronously.
     */
    override fun isRecording() = videoRecorder != null

    /**
     * True only when the params given to the last open() set scan-code mode; false before any open
     * and after close().
     */
    override fun isOpened() = cameraParams?.isScanCodeMode ?: false

    /**
     * The flash is turned off before closing, and the engine reference is kept so openCamera can
     * reopen the same engine.
     */
    fun closeCamera() {
        camera?.apply {
            setFlashMode("off")
            close()
        }
    }

    fun getVideoSizeInfo() = computeVideoSizes()

    /**
     * Returns the even-height fixed size, the raw uncorrected preview size, and the zoom ratio;
     * needs an attached engine.
     */
    fun computeVideoSizes(): Triple<CameraEngine.Size2, CameraEngine.Size2, Float> {
        val ps = camera!!.previewSize
        // Width and height swap to match the rotated output, for example a 1280x720 preview
        // becomes 720x1280.
        val psAfterCorrection =
            CameraEngine.Size2(
                ps.height,
                ps.width
            )
        FLog.d(TAG, "getVideoSizeWithCrop ps=$ps psAfterCorrection=$psAfterCorrection")
        val videoFixedSize = camera!!.getFixedSurfaceSize()
        FLog.d(TAG, "getVideoSizeWithCrop videoFixedSize=$videoFixedSize")
        // Zoom ratio is fixed width over rotated preview width: 1080 / 720 = 1.5.
        val sh1 =
            videoFixedSize.width * 1.0f / psAfterCorrection.width
        val videoWidth = videoFixedSize.width
        val videoHeight = videoFixedSize.height
        // 高度取偶数
        val width = if (videoHeight % 2 != 0) videoHeight - 1 else videoHeight
        val fixedSize =
            CameraEngine.Size2(videoWidth, width)
        val videoSizeInfo =
            Triple(
                fixedSize,
                ps,
                sh1
            )
        return videoSizeInfo
    }

    // 视频处理链
    fun getPipeline(): Pipeline {
        // Sets the shared zoom and crop filters from the current sizes before picking a pipeline,
        // so this must run after the camera has opened.
        val (fixedSize, _, ratio) = getVideoSizeInfo()
        zoomFilter.setRatio(ratio)
        cropFilter.setSize(fixedSize.width, fixedSize.height)
        // Only "back" selects the back pipeline; "front" or an unset position get the front one.
        return if (devicePosition == "back") backPipeline else frontPipeline
    }

    companion object {
        private val TAG = CameraController::class.java.simpleName
        /**
         * Preview widths used by openCamera, keyed by resolution name.
         */
        private val resolutions = mapOf(
            "low" to 480,
            "medium" to 720,
            "high" to 1080
        )
    }
}
