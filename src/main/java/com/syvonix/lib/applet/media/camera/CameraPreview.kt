/*
 * Shows a Camera1 preview inside a TextureView and scales the texture so the preview fills the
 * view. openCamera posts a CameraOpenTask to MainHandlerHolder.handler. That task waits for a
 * surface texture by parking itself in pendingTask. It then computes the display orientation,
 * opens the camera and picks preview, thumbnail and picture sizes inside updateParameters. Finally
 * it posts a transform update, attaches the texture, starts preview and posts the open callback.
 * close goes through the same handler, so an open followed by a close runs in call order. The
 * camera, previewing, capturing and cameraId fields are shared by every method, and the frame
 * dispatcher is attached to the camera only while previewCallbacks is non-empty.
 */
package com.syvonix.lib.applet.media.camera

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import camerasession.CameraController
import camerasession.CameraController.Size as Size2
import app.media.av.kit.core.camera.FrameCallback
import app.sdk.core.runtime.support.camera.CameraErrorLogger
import app.sdk.core.runtime.support.camera.PreviewFrameDispatcher
import app.sdk.core.runtime.support.camera.SurfaceTextureHandler
import app.sdk.core.runtime.support.camera.updateParameters
import com.syvonix.lib.applet.media.MainHandlerHolder
import com.syvonix.lib.applet.utils.MainThreadHelper
import java.util.LinkedList

class CameraPreview(context: Context) : TextureView(context), CameraController {

    val surfaceSize = Size2(0, 0)

    companion object {
        internal val TAG = CameraPreview::class.java.simpleName

        // List order is the priority used by getBestFocusMode; the boolean marks modes where
        // autoFocus must trigger camera.autoFocus, which is true only for "auto".
        private val FOCUS_MODES = listOf(Pair("continuous-video", false), Pair("continuous-picture", false), Pair("auto", true), Pair("infinity", false), Pair("fixed", false))
    }

    /**
     * Filled on the first getSupportedCameraIds call and reused afterwards.
     */
    private var cameraIds: CameraController.CameraIds? = null
    private var previewing = false

    /**
     * [TextureView.SurfaceTextureListener.onSurfaceTextureAvailable]
     * 回来之前执行的 runnable
     */
    internal var pendingTask: Runnable? = null

    /**
     * 是否正在拍照
     */
    private var capturing = false

    private var camera: Camera? = null

    /**
     * 打开相机的id
     */
    private var cameraId = -1

    /**
     * Camera.setDisplayOrientation(degrees)
     */
    override var orientationDegrees: Int = 0
        private set

    /**
     * Returns one shared instance that is rewritten on every read, so a held reference changes; it
     * is 0x0 when closed or when reading parameters throws.
     */
    override val previewSize: Size2 = Size2(0, 0)
        get() {
            if (!isOpen) {
                field.set(0, 0)
            } else {
                try {
                    with(camera!!.parameters.previewSize) {
                        field.set(width, height)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    field.set(0, 0)
                }
            }
            return field
        }
    /**
     * Example: desiredWidth 720 on a 1080x1920 surface gives 720x1280, keeping the surface aspect.
     */
    override val fixedSurfaceSize = Size2(0, 0)
    internal val previewCallbacks = LinkedList<FrameCallback>()


    override val isOpen: Boolean
        get() = camera != null

    override val isPreviewing: Boolean
        get() = previewing

    /**
     * Attached to the camera only while previewCallbacks has entries.
     */
    private val previewCallback = PreviewFrameDispatcher(this)
    private val errorCallback = CameraErrorLogger

    init {
        // Calls super because this class's own override throws.
        super.setSurfaceTextureListener(SurfaceTextureHandler(this))
    }

    /**
     * The previewing flag makes repeat calls no-ops; if startPreview throws, the flag stays false.
     */
    private fun startPreview() {
        val localCamera = camera ?: return
        if (previewing) {
            return
        }
        try {
            localCamera.startPreview()
            previewing = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Runs later on the handler, so the camera stays open until then; nothing happens if the
     * handler is null. Callbacks are cleared and preview stopped before release.
     */
    override fun close() {
        MainHandlerHolder.handler?.post(Runnable r@{
            if (!isOpen) {
                return@r
            }
            with(camera) {
                if (this != null) {
                    this.setErrorCallback(null)
                    this.setPreviewCallback(null)
                    this@CameraPreview.stopPreview()
                    this.release()
                }
                camera = null
                capturing = false
            }
        })
    }

    private fun stopPreview() {
        val localCamera = camera ?: return


        if (!previewing) {
            return
        }
        try {
            localCamera.stopPreview()
            previewing = false
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private val activityOrientation: Int
        get() {
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException.
            return (context as Activity).orientation()
        }

    private fun Activity.orientation(): Int {
        return windowManager.defaultDisplay.rotation
    }

    /**
     * 从支持的聚焦模式中选择优先的一个
     */
    private fun getBestFocusMode(): String {
        val supportedFocusModes = camera!!.parameters.supportedFocusModes
        var focusMode = supportedFocusModes[0]  // use the first one as default
        for ((each, _) in FOCUS_MODES) {
            if (supportedFocusModes.contains(each)) {
                focusMode = each
                break
            }
        }
        return focusMode
    }

    /**
     * Returns an empty string when closed or when the driver reports no flash mode.
     */
    fun getFlashMode(): String {
        return camera?.parameters?.let {
            return@let it.flashMode
        } ?: ""
    }

    /**
     * zoomRatios are in hundredths and the last entry is the largest: 400 gives 4, and 150 gives 1
     * through integer division and the floor of 1. Returns 0 when closed.
     */
    fun getMaxZoom(): Int {
        if (!isOpen) {
            return 0
        }
        val parameters = camera?.parameters?: return 1
        val maxZoomRatio = parameters.zoomRatios?.lastOrNull() ?: return 1
        return Math.max(maxZoomRatio / 100, 1)
    }

    /**
     * When several cameras share a facing, the last one wins; a missing facing stays -1. Only the
     * first scan's result is kept.
     */
    override fun getSupportedCameraIds(): CameraController.CameraIds {
        var front = -1
        var back = -1
        val cameraInfo = Camera.CameraInfo()
        val count = Camera.getNumberOfCameras()
        for (i in 0 until count) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                back = i
            } else if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                front = i
            }
        }
        if (cameraIds == null) {
            cameraIds = CameraController.CameraIds(back = back, front = front)
        }
        return cameraIds!!
    }

    /**
     * 根据相机ID获取相机显示角度
     */
    private fun computeDisplayOrientation(cameraId: Int): Int {
        val cameraInfo = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, cameraInfo)

        val rotation = activityOrientation
        var degrees = 0

        when (rotation) {
            Surface.ROTATION_0 -> degrees = 0
            Surface.ROTATION_90 -> degrees = 90
            Surface.ROTATION_180 -> degrees = 180
            Surface.ROTATION_270 -> degrees = 270
        }

        var result: Int
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (cameraInfo.orientation + degrees) % 360
            result = (360 - result) % 360  // compensate the mirror
        } else { // back-facing
            result = (cameraInfo.orientation - degrees + 360) % 360
        }
        return result
    }

    /**
     * 比较器，比较相机支持尺寸
     */
    class SizeComparator<T>(private val desiredWidth: Int) : Comparator<T> {
        override fun compare(e1: T, e2: T): Int {
            e1 as IndexedSize
            e2 as IndexedSize

            val m1 = Math.min(e1.width, e1.height)
            val m2 = Math.max(e1.width, e1.height)
            val bonus1 = m2 * (m1 - desiredWidth + 1)

            val n1 = Math.min(e2.width, e2.height)
            val n2 = Math.max(e2.width, e2.height)
            val bonus2 = n2 * (n1 - desiredWidth + 1)

            return bonus1.compareTo(bonus2)
        }
    }

    /**
     * The index maps a width/height-swapped entry back to its Camera.Size.
     */
    class IndexedSize(val index: Int, width: Int, height: Int) : Size2(width, height)


    /**
     * 选择一个变换后合理的size
     */
    private fun chooseOptimalSize(surfaceWidth: Int, surfaceHeight: Int, orientation: Int, desiredWidth: Int, sizes: List<Camera.Size>, predefined: Camera.Size? = null): Camera.Size {
        val desiredRatio = desiredWidth.toFloat() / surfaceWidth
        val desiredHeight = (desiredRatio * surfaceHeight).toInt()

        if (predefined != null) {
            // check if we can find a fixed size matched to this size
            if (!sizes.contains(predefined)) {
                var predefinedMatched: Camera.Size? = null
                val predefinedMatches = sizes.filter {
                    val ratioW = it.width.toFloat() / predefined.width
                    val ratioH = it.height.toFloat() / predefined.height

                    val matchRatio = ratioW == ratioH

                    val m = Math.min(it.width, it.height)
                    val d1 = Math.max(desiredWidth, desiredHeight)
                    val matchSize = m >= d1

                    matchRatio && matchSize
                }
                if (predefinedMatches.isNotEmpty()) {
                    predefinedMatched = predefinedMatches.first()
                }
                if (predefinedMatched != null) {
                    return predefinedMatched
                }
            } else {
                return predefined
            }
        }

        val indexedSizes: MutableList<IndexedSize>
        if (orientation == 0 || orientation == 180) {
            // For 0 or 180 degrees sizes are kept as is; for 90 or 270 they are swapped so they
            // compare in display orientation.
            indexedSizes = (sizes.indices).map({ IndexedSize(it, sizes[it].width, sizes[it].height) }).toCollection(ArrayList<IndexedSize>())
        } else {
            indexedSizes = (sizes.indices).map({ IndexedSize(it, sizes[it].height, sizes[it].width) }).toCollection(ArrayList<IndexedSize>())
        }

        // filter all bad sizes
        val suitSizes = indexedSizes.filter {
            val m = Math.min(it.width, it.height)
            val suit = m >= desiredWidth
            suit
        }

        // remain and sorted
        val remainSizes = suitSizes.sortedWith(SizeComparator(desiredWidth))
        // filter bad sizes to repaint
        val choiceSizes = remainSizes.filter {
            (it.width >= desiredWidth) && (it.height >= desiredHeight)
        }
        /**
         * Prefers the highest-scoring size covering both desired sides, then the highest-scoring
         * size wide enough, then the last size as the driver listed it.
         */
        val suitIndexedSize = if (choiceSizes.isNotEmpty()) {
            choiceSizes.last()
        } else if (remainSizes.isNotEmpty()) {
            remainSizes.last()
        } else {
            indexedSizes.last()
        }
        return sizes[suitIndexedSize.index]
    }

    /**
     * capturing blocks overlapping shots. It is cleared, and preview restarted, only when the
     * callback returns true; otherwise later calls return early until close.
     */
    override fun takePicture(callback: CameraController.PictureCallback) {
        if (!isOpen) {
            return
        }
        if (capturing) {
            return
        }
        capturing = true
        camera?.takePicture(null, null) { data, _ ->
            if (callback.onPictureTaken(data, orientationDegrees)) {
                camera?.startPreview()
                previewing = true
                capturing = false
            }
        }
    }

    /**
     * Leaves the mode alone when it is unchanged. Otherwise preview is stopped around the change
     * and restarted even if the mode is unsupported and left as it was.
     */
    override fun setFlashMode(flashMode: String) {
        if (!isOpen) {
            return
        }
        camera?.let {
            it.updateParameters {
                if (this.flashMode == flashMode) {
                    return@updateParameters
                }
                stopPreview()
                if (this.supportedFlashModes != null && this.supportedFlashModes.contains(flashMode)) {
                    this.flashMode = flashMode
                }
                startPreview()
            }
        }
    }

    /**
     * Triggers a focus pass with a no-op listener, then delivers only the next frame along with
     * the current previewSize; null data is dropped.
     */
    override fun setOneShotFrameCallback(callback: FrameCallback) {
        autoFocus(NoopFocusListener())
        camera?.setOneShotPreviewCallback {
            data, camera ->
            data?.let {
                callback.onFrame(data, previewSize)
            }
        }
    }

    /**
     * Camera1 不支持
     */
    override fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        // init installs its own listener through super, so outside listeners are refused.
        throw UnsupportedOperationException("Do not call this for Camera1")
    }

    override fun setZoom(zoom: Float): Float {
        if (!isOpen) {
            // Returns 1 when closed; when maxZoom is 1, gap is 0 and the parameter zoom becomes 0.
            return 1f
        }
        val maxZoom = getMaxZoom()
        val targetZoom = Math.max(zoom, 1f)

        // Zoom is clamped to [1, maxZoom]. With maxZoom 4 and zoom 3, gap is 2/3, so the parameter
        // zoom becomes two thirds of parameters.maxZoom.
        val finalZoom = Math.min(targetZoom, maxZoom.toFloat())

        val gap = if (maxZoom > 1) (finalZoom - 1) / (maxZoom - 1).toFloat() else 0f// 也就是当前值占比
        camera?.let {
            it.updateParameters {
                if (this.isZoomSupported) {
                    // Truncates the ratio to the driver's integer zoom step.
                    this.zoom = (this.maxZoom * gap).toInt()
                }
            }
        }
        return finalZoom
    }

    override fun openCamera(targetId: Int, desiredWidth: Int, flashMode: String, openCallback: (Boolean) -> Unit) {
        // Returns at once. If the handler is null, the task is never posted and openCallback never
        // fires.
        MainHandlerHolder.handler?.post(CameraOpenTask(targetId, desiredWidth, flashMode, openCallback))
    }


    class NoopFocusListener : CameraController.FocusCallback {
        override fun onFocus(success: Boolean) {

        }
    }


    private class FocusCallbackAdapter(private val callback: CameraController.FocusCallback?) : Camera.AutoFocusCallback {
        override fun onAutoFocus(success: Boolean, camera: Camera?) {
            callback?.onFocus(success)
        }
    }

    /**
     * Duplicates are ignored. The first registration attaches the dispatcher; if the camera is
     * closed, CameraOpenTask attaches it later.
     */
    override fun addPreviewCallback(callback: FrameCallback) {
        if (previewCallbacks.contains(callback)) {
            return
        }
        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(previewCallback)
        }
        previewCallbacks.add(callback)
    }

    /**
     * Triggers camera.autoFocus only in "auto" mode, so in continuous modes the callback is never
     * invoked. Errors reading parameters are printed and ignored.
     */
    override fun autoFocus(callback: CameraController.FocusCallback?) {
        if (!isOpen) {
            return
        }
        try {
            val needAutoFocus = FOCUS_MODES.firstOrNull {
                it.first == camera!!.parameters.focusMode
            }?.second ?: false
            if (needAutoFocus) {
                camera?.autoFocus(FocusCallbackAdapter(callback))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removing the last callback detaches the dispatcher from the camera.
     */
    override fun removePreviewCallback(callback: FrameCallback) {
        if (!previewCallbacks.contains(callback)) {
            return
        }
        previewCallbacks.remove(callback)
        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(null)
        }
    }



    /**
     * Center-crops the preview: one scale covers the view on both axes, and the overflow is split
     * evenly. Example: a 720x1280 rotated preview in a 1080x2160 view gives scale max(1.5, 1.6875)
     * = 1.6875. The width overflow is then 1.125, giving a destination from -67.5 to 1147.5, while
     * the height fits exactly.
     */
    private fun computeTransformMatrix(previewParameterSize: Camera.Size, displayOrientation: Int, desiredWidth: Int, desiredHeight: Int): Matrix {
        val previewSize = if (displayOrientation == 0 || displayOrientation == 180) {
            Size2(previewParameterSize.width, previewParameterSize.height)
        } else {
            Size2(previewParameterSize.height, previewParameterSize.width)
        }

        //保证预览自适应需要 scaleX 和 scaleY 相同
        val scale = Math.max(desiredWidth.toFloat() / previewSize.width, desiredHeight.toFloat() / previewSize.height)
        //Size过大，仅展示预览窗口部分内容，大于1代表溢出的宽度
        val widthOverflowScale = scale * previewSize.width / desiredWidth
        //Size过大，仅展示预览窗口部分内容，大于1代表溢出的高度
        val heightOverflowScale = scale * previewSize.height / desiredHeight

        val matrix = Matrix()
        val matrixSrc = RectF(0f, 0f, desiredWidth.toFloat(), desiredHeight.toFloat())
        // The destination is centered on the view and extends overflow/2 beyond each edge.
        val matrixDst = RectF(-(widthOverflowScale * desiredWidth - desiredWidth) / 2,
                -(heightOverflowScale * desiredHeight - desiredHeight) / 2,
                (widthOverflowScale * desiredWidth + desiredWidth) / 2,
                (heightOverflowScale * desiredHeight + desiredHeight) / 2)
        matrix.setRectToRect(matrixSrc, matrixDst, Matrix.ScaleToFit.FILL)
        return matrix
    }



    /**
     * Runs on MainHandlerHolder.handler and holds one open request's arguments for replay.
     */
    private inner class CameraOpenTask(private val targetId: Int, private val desiredWidth: Int, private val targetFlashMode: String, private val openCallback: (Boolean) -> Unit) : Runnable {

        override fun run() {

            // With no texture yet, the request is parked in pendingTask and openCallback is not
            // called.
            if (surfaceTexture == null) {
                pendingTask = PendingOpenRunnable(this)
                return
            }

            // A different id posts a close and then a new open to the same handler, so the close
            // runs first and the new task finds the camera closed. The same id returns without
            // calling openCallback.
            if (isOpen) { //未关闭的旧的相机
                if (cameraId != targetId) {
                    close()
                    openCamera(targetId, desiredWidth, targetFlashMode, openCallback)
                }
                return
            }

            // 从相机api1的配置上获取正确的预览方向
            orientationDegrees = computeDisplayOrientation(targetId)

            try {
                // On failure, openCallback(false) runs and the camera field is cleared.
                camera = Camera.open(targetId)
            } catch (e: Throwable) {
                e.printStackTrace()
                openCallback(false)
                camera?.release()
                camera = null
                return
            }

            // 设置预览角度
            camera?.setDisplayOrientation(orientationDegrees)
            // Uses the same surface-aspect scaling as desiredHeight in chooseOptimalSize.
            fixedSurfaceSize.set(desiredWidth, (desiredWidth.toFloat() / surfaceSize.width * surfaceSize.height).toInt())

            camera?.let {
                it.updateParameters {
                    // 下面均是选择最合适的预览的一些参数的配置
                    var preview = chooseOptimalSize(surfaceSize.width, surfaceSize.height, orientationDegrees, desiredWidth, supportedPreviewSizes)
                    setPreviewSize(preview.width, preview.height)

                    var jpegthumbnail = chooseOptimalSize(surfaceSize.width, surfaceSize.height, orientationDegrees, desiredWidth, supportedJpegThumbnailSizes)
                    setJpegThumbnailSize(jpegthumbnail.width, jpegthumbnail.height)

                    var picture = chooseOptimalSize(surfaceSize.width, surfaceSize.height, orientationDegrees, desiredWidth, supportedPictureSizes, preview)
                    setPictureSize(picture.width, picture.height)

                    if (supportedPreviewFormats.contains(ImageFormat.NV21)) {
                        previewFormat = ImageFormat.NV21
                    }

                    focusMode = getBestFocusMode()
                    if (supportedFlashModes != null && supportedFlashModes.contains(targetFlashMode)) {
                        flashMode = targetFlashMode
                    }
                    // Posted on the view, so the transform is applied after this task returns.
                    post(PreviewSizeRunnable(preview))
                }
            }

            // The texture is attached after parameters are set, and cameraId is recorded only
            // after preview starts.
            camera?.setPreviewTexture(surfaceTexture)
            camera?.setErrorCallback(errorCallback)
            startPreview()
            // camera opened
            cameraId = targetId

            // dispatch if there's any pending calls
            if (previewCallbacks.isNotEmpty()) {
                // Reattaches the dispatcher for callbacks added while no camera was open.
                camera?.setPreviewCallback(previewCallback)
            }

            // Posted, so openCallback(true) runs after this task completes.
            MainThreadHelper.getHandler().post(OpenCompletionRunnable())
        }

        /**
         * Delegates to the wrapped open task, so running pendingTask replays the original request
         * with its original arguments.
         */
        private inner class PendingOpenRunnable(private val runnable: Runnable) : Runnable {

            override fun run() {
                runnable.run()
            }
        }

        private inner class PreviewSizeRunnable(private val previewSize: Camera.Size) : Runnable {

            override fun run() {
                // 按预览尺寸调整画面变换
                setTransform(computeTransformMatrix(previewSize, orientationDegrees, surfaceSize.width, surfaceSize.height))
            }
        }

        private inner class OpenCompletionRunnable : Runnable {

            override fun run() {
                openCallback(true)
            }
        }
    }
}
