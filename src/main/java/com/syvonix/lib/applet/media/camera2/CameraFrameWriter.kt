/*
 * Writes camera frames into one temporary file on a dedicated looper thread and hands each frame
 * out as a temp URL carrying its byte offset, length and size. start opens a fresh file, records
 * free space on the data partition and launches the writer thread. pushFrame posts frames to that
 * thread's Handler, which appends each one, queues a URL with the capped width and height, and
 * delivers the first frame at once. takeFrame pulls the next queued URL on a worker thread and
 * reports it to the cameraFrameListener subscription. stop asks the writer to close the file and
 * quit, then deletes the file a second later unless start runs first.
 */
package com.syvonix.lib.applet.media.camera2

import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StatFs
import com.syvonix.lib.applet.api.ApiCallbacks
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.api.apiOk
import com.syvonix.lib.applet.extensions.context.ContextExtensions
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.utils.FinFileResourceUtil
import com.syvonix.lib.applet.utils.MainThreadHelper
import org.json.JSONObject
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.concurrent.LinkedBlockingDeque
import kotlin.concurrent.thread
import kotlin.math.min

class CameraFrameWriter(private val activity: FinAppHomeActivity, private val event: String) {

    /**
     * Written on the caller's thread and read by the writer thread right after it creates its
     * Handler.
     */
    @Volatile
    private var recording: Boolean = false

    /**
     * Each entry is a frame URL with its capped width and height; the writer thread fills it and
     * takeFrame threads drain it.
     */
    private val frameQueue = LinkedBlockingDeque<Triple<String, Int, Int>>()

    private var outputStream: FileOutputStream? = null

    /**
     * Free bytes on the data partition, measured at start; the writer rejects frames once the file
     * reaches half of this.
     */
    private var availableBytes: Long = 0

    private var file: File? = null

    /**
     * Set and cleared only on the writer thread; while it is null, pushFrame and sendQuit do
     * nothing, so frames pushed before the thread is ready or after it quits are dropped.
     */
    @Volatile
    private var handler: Handler? = null

    private val deleteFile = Runnable { file?.delete() }

    /**
     * The device orientation is sampled here on the caller's thread, not when the writer handles
     * the frame.
     */
    fun pushFrame(frame: ByteArray, width: Int, height: Int, devicePosition: String, frameSize: String) {
        handler?.obtainMessage()?.also { msg ->
            msg.obj = frame
            msg.data = Bundle().also {
                it.putInt("width", width)
                it.putInt("height", height)
                it.putString("devicePosition", devicePosition)
                it.putInt("deviceOrientation", ContextExtensions.getDeviceOrientation(activity))
                it.putString("frameSize", frameSize)
            }
            msg.sendToTarget()
        }
    }

    private fun startWriterThread() {
        thread {
            Looper.prepare()
            Looper.myLooper()?.let {
                handler = object : Handler(it) {

                    override fun handleMessage(msg: Message) {
                        // arg1 == -1 tells the writer thread to close the file and quit
                        if (msg.arg1 == -1) {
                            outputStream?.also {
                                outputStream = null
                                it.close()
                            }
                            // Clearing handler before quitting makes pushFrame and sendQuit no-ops
                            // from here on.
                            handler?.also {
                                handler = null
                                it.looper.quit()
                            }
                            return
                        }

                        val frame = msg.obj as? ByteArray
                        val devicePosition = msg.data.getString("devicePosition") ?: return
                        val deviceOrientation = msg.data.getInt("deviceOrientation")
                        val frameSize = msg.data.getString("frameSize") ?: return
                        val originWidth = msg.data.getInt("width")
                        val originHeight = msg.data.getInt("height")
                        // The caps depend on orientation and frameSize, and any other frameSize
                        // drops the frame. For a 1280×720 medium frame, orientation 2 gives caps
                        // 640×480 and a reported size of 640×480. Any other orientation gives caps
                        // 480×640 and a reported size of 480×640.
                        val (maxWidth, maxHeight) = when {
                            deviceOrientation == 2 -> {
                                when (frameSize) {
                                    "large" -> 960 to 720
                                    "medium" -> 640 to 480
                                    "small" -> 384 to 288
                                    else -> {
                                        return
                                    }
                                }
                            }
                            else -> {
                                when (frameSize) {
                                    "large" -> 720 to 960
                                    "medium" -> 480 to 640
                                    "small" -> 288 to 384
                                    else -> {
                                        return
                                    }
                                }
                            }
                        }
                        val width = min(originWidth, maxWidth)
                        val height = min(originHeight, maxHeight)

                        // A rejected frame sends a fail message to the listener instead of being
                        // written; this repeats for each later frame until stop.
                        if ((file?.length() ?: 0L) >= availableBytes / 2) {
                            val err = JSONObject().also {
                                it.put("errMsg", "$event:fail frame cache is up to limit")
                            }
                            notifyFrame(err)
                            return
                        }

                        frame?.also {
                            outputStream?.write(it)
                            outputStream?.flush()
                            // The stream appends, so the frame starts at the file length minus its
                            // size: a first 100-byte frame gives skip 0, and a second gives skip
                            // 100.
                            file?.also { f ->
                                val skip = f.length() - it.size
                                val url = FinFileResourceUtil.createTempUrl(
                                    f,
                                    "skip" to skip.toString(),
                                    "length" to it.size.toString(),
                                    "devicePosition" to devicePosition,
                                    "deviceOrientation" to deviceOrientation.toString(),
                                    "originWidth" to originWidth.toString(),
                                    "originHeight" to originHeight.toString(),
                                    "width" to width.toString(),
                                    "height" to height.toString(),
                                    "event" to event
                                )
                                frameQueue.put(Triple(url, width, height))

                                // Only the first frame of a recording is published without a
                                // caller; later frames wait in the queue for takeFrame.
                                if (skip == 0L) {
                                    takeFrame(null)
                                }
                            }
                        }
                    }

                }
                // If stop ran before handler existed, its quit request was lost, so the thread
                // quits itself here.
                if (!recording) sendQuit()
                Looper.loop()
            }
        }
    }

    /**
     * subscribeHandler is always invoked on the UI thread, so results from the writer and worker
     * threads are posted there.
     */
    private fun notifyFrame(res: JSONObject) {
        activity.runOnUiThread {
            activity.subscribeHandler("cameraFrameListener", res.toString(), 0, null)
        }
    }

    fun isRecording(): Boolean {
        return recording
    }

    /**
     * Runs on a new thread so the wait never blocks the caller. A null callback just publishes the
     * frame, and success is reported only to a WrappedCallback that is not yet done.
     */
    fun takeFrame(rCallback: ICallback?) {
        thread {
            // Give the writer thread a moment to queue a frame; with none by then the call fails
            repeat(10) {
                // The loop checks ten times and sleeps 200 ms on each check that finds the queue
                // empty, so the wait lasts at most about two seconds.
                if (frameQueue.isEmpty()) {
                    Thread.sleep(200)
                }
            }
            val payload = frameQueue.poll() ?: return@thread activity.runOnUiThread { rCallback?.onFail(apiFail("cameraFrameListenerRemove")) }
            val res = JSONObject().also {
                it.put("url", payload.first)
                it.put("width", payload.second)
                it.put("height", payload.third)
            }
            notifyFrame(res)
            activity.runOnUiThread {
                val callback = rCallback
                if (callback is ApiCallbacks.WrappedCallback) {
                    if (!callback.isDone()) {
                        callback.onSuccess(apiOk("cameraFrameListenerRemove"))
                    }
                }
            }
        }
    }

    /**
     * Throws if the temp file cannot be opened for writing; a call while already recording does
     * nothing.
     */
    @Throws(FileNotFoundException::class)
    fun start() {
        if (recording) {
            return
        }
        // Cancels a deletion still pending from stop, which would otherwise remove the file about
        // to be reopened under the same name.
        MainThreadHelper.getHandler().removeCallbacks(deleteFile)
        val f = FinFileResourceUtil.getTempFinFile(activity, "cameraframe.tmp")
        // A leftover file is deleted so the append-mode stream starts empty and frame offsets
        // begin at zero.
        if (f.exists()) {
            f.delete()
        }
        outputStream = FileOutputStream(f, true)
        file = f
        val path = Environment.getDataDirectory().absolutePath
        val statFs = StatFs(path)
        availableBytes = statFs.availableBytes
        frameQueue.clear()
        recording = true
        startWriterThread()
    }

    fun stop() {
        recording = false
        sendQuit()
        // Deletion is delayed by one second; a start within that time cancels it.
        MainThreadHelper.getHandler().postDelayed(deleteFile, 1000)
    }

    /** Asks the writer thread to quit (arg1 -1). */
    private fun sendQuit() {
        handler?.obtainMessage()?.also {
            it.arg1 = -1
            it.sendToTarget()
        }
    }

}
