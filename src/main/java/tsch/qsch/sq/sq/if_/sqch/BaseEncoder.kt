/*
 * Drives an Android MediaCodec encoder for one track. onRun configures and starts the codec and
 * launches a separate output thread, onMessage feeds each item into a free input buffer, and the
 * output thread drains encoded buffers into the Mp4Recorder track writer. Subclasses supply the
 * format, codec, timestamps and byte conversion. The two threads share codec, avOutput, firstPtsUs
 * and the stopped flag, and onFinish sets stopped, releases the codec and clears the rest so a
 * later onRun starts fresh.
 */
package tsch.qsch.sq.sq.if_.sqch

import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.SystemClock
import com.syvonix.lib.applet.media.record.MessageThread
import com.syvonix.lib.applet.media.record.Mp4Recorder
import java.nio.ByteBuffer

abstract class BaseEncoder<D> constructor(
    private val avManager: Mp4Recorder,
    name: String
) : MessageThread<D>(name) {

    /**
     * Written by onFinish on the caller thread and read by the output thread loop.
     */
    @Volatile
    private var stopped = false

    private var codec: MediaCodec? = null
    private var avOutput: Mp4Recorder.TrackWriter? = null
    private var firstPtsUs = 0L

    abstract fun createMediaFormat(): MediaFormat
    open fun createSpareMediaFormat(): MediaFormat? {
        return null
    }

    abstract fun isEndOfStream(data: D): Boolean
    abstract fun getPresentationTimeUs(data: D): Long
    abstract fun toInputBytes(data: D): ByteArray

    abstract fun createAvOutput(avManager: Mp4Recorder, outputFormat: MediaFormat): Mp4Recorder.TrackWriter

    abstract fun createCodec(): MediaCodec

    /**
     * 开启一个线程，等待数据
     */
    private fun startOutputThread() {
        val outputThread = Thread(
            Runnable {
                val bufferInfo = MediaCodec.BufferInfo()

                while (!stopped) {
                    var outputBufferIndex: Int
                    try {
                        // A timeout of 0 returns at once, so the loop polls without blocking, and
                        // a failed dequeue is printed and retried.
                        outputBufferIndex = codec!!.dequeueOutputBuffer(bufferInfo, 0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        continue
                    }
                    when (outputBufferIndex) {
                        MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                            // The track writer is made once, from the first format-change report,
                            // and is kept until onFinish clears it.
                            if (avOutput == null) {
                                avOutput = createAvOutput(
                                    avManager,
                                    codec!!.outputFormat
                                )
                            }
                        }
                        MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED, MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        }
                        else -> while (outputBufferIndex >= 0) {
                            // Holds the output thread, checking every 10 ms, until
                            // avManager.isTracksReady() is true.
                            while (!avManager.isTracksReady()) {
                                SystemClock.sleep(10L)
                            }
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                                // Codec-config buffers are passed on with size 0.
                                bufferInfo.size = 0
                            }
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                                // Only the drain loop ends here; the outer loop keeps polling
                                // until stopped is set.
                                break
                            }
                            val data: ByteBuffer = codec!!.outputBuffers[outputBufferIndex]
                            data.position(bufferInfo.offset)
                            data.limit(bufferInfo.offset + bufferInfo.size)

                            // 如果 firstPtsUs 是 0 ，
                            // 取当前的 presentationTimeUs
                            // 当前的 presentationTimeUs 减去 firstPtsUs 作为新的时间戳
                            if (firstPtsUs == 0L) {
                                // A base of 0 counts as unset, so the first buffer with a non-zero
                                // time becomes the base. For example, times 92879 and 185759 are
                                // written as 0 and 92880.
                                firstPtsUs = bufferInfo.presentationTimeUs
                            }
                            bufferInfo.presentationTimeUs -= firstPtsUs

                            try {
                                avOutput!!.writeSample(data, bufferInfo)
                                codec!!.releaseOutputBuffer(outputBufferIndex, false)
                                outputBufferIndex = codec!!.dequeueOutputBuffer(bufferInfo, 0)
                            } catch (ex: Throwable) {
                                ex.printStackTrace()
                                // A negative index ends the drain loop after a write or dequeue
                                // failure, which hands control back to the outer poll.
                                outputBufferIndex = MediaCodec.INFO_TRY_AGAIN_LATER
                            }
                        }
                    }
                }
            }

        )
        outputThread.name = name + "-data-waiter"
        outputThread.start()
    }

    override fun onRun() {
        val mediaFormat = createMediaFormat()
        var codec: MediaCodec? = null

        try {
            codec = createCodec()
            codec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        } catch (e: Throwable) {
            // configure失败时，重新创建编码器并改用备用格式
            codec?.release()
            // The codec whose configure threw is released and replaced. If the spare format is
            // missing or also fails, the exception leaves onRun.
            codec = createCodec()

            val spareMediaFormat =
                createSpareMediaFormat()
                    ?: throw IllegalStateException("No media format created by onCreateMediaFormat nor onCreateSpareMediaFormat")

            codec.configure(spareMediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        }

        // This is stored before the output thread starts, because that thread reads the field with
        // !! on every poll.
        this.codec = codec
        codec?.start()
        startOutputThread()
    }

    override fun onMessage(data: D) {
        codec?.run {
            val bytes = toInputBytes(data)
            // With a timeout of 0, the item is dropped when no input buffer is free. No timestamp
            // is taken for a dropped item, which matters for AudioEncoder, whose clock advances on
            // each call.
            val inputBufferIndex = dequeueInputBuffer(0)
            if (inputBufferIndex >= 0) {
                val inputBuffer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getInputBuffer(inputBufferIndex)
                } else {
                    inputBuffers[inputBufferIndex]
                }
                if (inputBuffer != null) {
                    inputBuffer.clear()
                    inputBuffer.put(bytes)
                    // 对于 24 帧 pts 差值为 41666,对于 30 帧 pts 差值为 33333
                    val presentationTimeUs = getPresentationTimeUs(data)
                    if (isEndOfStream(data)) {
                        // End of stream is queued with size 0, so the bytes just put are not
                        // submitted.
                        queueInputBuffer(
                            inputBufferIndex,
                            0,
                            0,
                            presentationTimeUs,
                            MediaCodec.BUFFER_FLAG_END_OF_STREAM
                        )
                    } else {
                        queueInputBuffer(inputBufferIndex, 0, bytes.size, presentationTimeUs, 0)
                    }
                }
            }
        }
    }

    override fun onFinish() {
        // This is set first so the output loop stops polling before the codec is released.
        stopped = true

        codec?.run {
            flush()
            stop()
            release()
        }

        codec = null
        avOutput = null
        firstPtsUs = 0
    }
}
