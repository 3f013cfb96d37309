/*
 * Records an MP4 from camera frames and microphone audio. start() opens a MediaMuxer and starts an
 * audio encoder, a video encoder and audio capture, and the two listeners hand incoming data to
 * the matching encoder. Tracks are registered through addAudioTrack and addVideoTrack, and the
 * muxer starts only once both exist. stop() halts capture and asks both encoders to finish.
 * Whichever encoder finishes second stops and releases the muxer and reports either the path or
 * the error.
 */
package com.syvonix.lib.applet.media.record

import android.content.Context
import android.graphics.ImageFormat
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaCodec
import java.nio.ByteBuffer
import app.media.av.kit.core.yuv.YuvFilter
import app.media.av.kit.core.yuv.YuvFrame
import app.media.av.kit.core.audio.AudioCapture
import app.media.av.kit.core.camera.FrameCallback
import camerasession.CameraController.Size
import tsch.qsch.sq.sq.if_.sqch.AudioEncoder
import tsch.qsch.sq.sq.if_.sqch.VideoEncoder

class Mp4Recorder(context: Context) {

    private var outputPath: String? = null
    private var muxer: MediaMuxer? = null
    private var videoEncoder: VideoEncoder? = null
    private var audioEncoder: AudioEncoder? = null
    private var audioCapture: AudioCapture? = null
    private var videoTrack: TrackWriter? = null
    private var audioTrack: TrackWriter? = null

    @Volatile
    private var recording: Boolean = false

    /**
     * -1 means the track has not been added yet, and isTracksReady compares both indexes against
     * zero.
     */
    @Volatile
    private var videoTrackIndex: Int = -1

    @Volatile
    private var audioTrackIndex: Int = -1
    private val audioDataListener: AudioCapture.DataListener = object : AudioCapture.DataListener {
        override fun onData(bs: ByteArray?, len: Int) {
            // Null buffers are skipped, and data arriving while audioEncoder is null is dropped.
            if (null != bs) {
                audioEncoder?.post(AudioEncoder.AudioSample(len, bs))
            }
        }
    }

    val frameListener: VideoFrameListener = object : VideoFrameListener() {
        override fun onFrame(yuvFrame: YuvFrame) {
            // Frames are dropped while no video encoder exists, for example before start() or
            // after the encoder finishes in stop().
            videoEncoder?.post(yuvFrame.data)
        }
    }

    fun hasMuxer() = muxer != null

    fun isTracksReady() = audioTrackIndex >= 0 && videoTrackIndex >= 0

    fun isRecording(): Boolean = recording

    private fun startIfReady() {
        if (!isTracksReady()) {
            return
        }
        // MediaMuxer needs every track added before start(), so this waits for the second addTrack
        // call. With audio added first and video still -1, nothing happens until the video track
        // arrives.
        muxer!!.start()
        recording = true
    }

    abstract class VideoFrameListener : FrameCallback {

        private var filter: YuvFilter? = null

        override fun onFrame(nv21Frame: ByteArray, size: Size) {
            // If a filter is set and returns a result, its data and its own width and height are
            // used. Otherwise the raw frame is wrapped with the camera size, and both cases are
            // tagged NV21.
            val yuvFrame = filter?.applyFilter(nv21Frame, size.width, size.height)?.let {
                YuvFrame(
                    it.data
                    , it.width
                    , it.height
                    , ImageFormat.NV21
                )
            } ?: YuvFrame(
                nv21Frame
                , size.width
                , size.height
                , ImageFormat.NV21
            )

            onFrame(yuvFrame)
        }

        fun setFilter(filter: YuvFilter) {
            this.filter = filter
        }

        abstract fun onFrame(yuvFrame: YuvFrame)
    }

    class TrackWriter(private val muxer: MediaMuxer, private val trackIndex: Int) {

        /**
         * MediaMuxer accepts samples only after it has been started, which means after both tracks
         * are added.
         */
        fun writeSample(data: ByteBuffer, bufferInfo: MediaCodec.BufferInfo) {
            muxer.writeSampleData(trackIndex, data, bufferInfo)
        }
    }

    fun start(output: String, width: Int, height: Int) {
        outputPath = output
        // The encoders are started before capture so that audio data already has an encoder to go
        // to.
        muxer = MediaMuxer(output, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)

        audioEncoder = AudioEncoder(this)
        audioEncoder!!.startWithTask()

        videoEncoder = VideoEncoder(this, width, height)
        videoEncoder!!.startWithTask()

        audioCapture = AudioCapture()
        audioCapture!!.setDataListener(audioDataListener)
        audioCapture!!.start()
    }

    fun stop(onSuccess: (String) -> Unit, onError: (Throwable) -> Unit) {
        // clear the muxer, recording flag, track indexes and output path
        fun reset() {
            muxer = null
            recording = false
            videoTrackIndex = -1
            audioTrackIndex = -1
            outputPath = null
        }

        // save file and clear state
        fun finishMuxer() {
            muxer?.let {
                try {
                    it.stop()
                    it.release()
                    onSuccess(outputPath!!)
                } catch (e: Throwable) {
                    it.release()
                    e.printStackTrace()
                    onError(e)
                } finally {
                    reset()
                }
            }
        }

        // Stopping before start() or a second time reports an error; stopping before both tracks
        // exist still shuts down capture and the encoders, and the unstarted muxer reports an error.
        if (!recording && audioCapture == null) {
            onError(IllegalStateException("Not recording"))
            return
        }

        // Clears the recorder's own writer references, while writers already returned still refer
        // to the muxer until finishMuxer releases it.
        videoTrack = null
        audioTrack = null

        // Capture stops before the encoders are told to finish, so no further audio is handed to
        // the audio encoder.
        audioCapture?.stop()
        audioCapture = null

        // the muxer is finished once both encoders are done
        videoEncoder?.finishAsync {
            // The lock makes each clear-and-check pair atomic, so finishMuxer runs once, from
            // whichever callback sees the other encoder already cleared.
            synchronized(this@Mp4Recorder) {
                videoEncoder = null
                if (audioEncoder == null) {
                    finishMuxer()
                }
            }
        }
        audioEncoder?.finishAsync {
            synchronized(this@Mp4Recorder) {
                audioEncoder = null
                if (videoEncoder == null) {
                    finishMuxer()
                }
            }
        }

        // isRecording() turns false at once, although the encoder callbacks finish the muxer
        // later.
        recording = false
    }

    fun addAudioTrack(audioFormat: MediaFormat): TrackWriter? {
        if (!hasMuxer()) {
            return null
        }
        // The muxer assigns the index in the order tracks are added, and the returned writer is
        // bound to it.
        audioTrackIndex = muxer!!.addTrack(audioFormat)
        startIfReady()
        audioTrack = TrackWriter(muxer!!, audioTrackIndex)

        return audioTrack
    }

    fun addVideoTrack(videoFormat: MediaFormat): TrackWriter? {
        if (!hasMuxer()) {
            return null
        }
        videoTrackIndex = muxer!!.addTrack(videoFormat)
        startIfReady()
        videoTrack = TrackWriter(muxer!!, videoTrackIndex)

        return videoTrack
    }

}
