/*
 * Encodes raw frames to H.264 through BaseEncoder, trying a semi-planar YUV 4:2:0 input format
 * first and a planar one when configure fails. Frames go to the codec unchanged, so their layout
 * must match whichever format was accepted. Timestamps come from nowMicros() measured from the
 * first frame, and the input never flags end of stream.
 */
package tsch.qsch.sq.sq.if_.sqch

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.syvonix.lib.applet.media.record.Mp4Recorder

class VideoEncoder(
    avManager: Mp4Recorder,
    private val width: Int,
    private val height: Int
) : BaseEncoder<ByteArray>(avManager, "video-encoder") {

    private var ptsOffsetUs: Long = 0

    override fun createMediaFormat(): MediaFormat {
        return MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
            .apply {
                setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
                setInteger(
                    MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar
                )
                // Bit rate scales with frame area, so 1280x720 gives 5,529,600 bit/s; key frames
                // are requested every 10 seconds.
                setInteger(MediaFormat.KEY_BIT_RATE, width * height * 6)
                setInteger(MediaFormat.KEY_FRAME_RATE, 24)
                setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
            }
    }

    // 当用上面的参数配置不成功时，改用 COLOR_FormatYUV420Planar 一试
    override fun createSpareMediaFormat(): MediaFormat? {
        return MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height).apply {
            setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_VIDEO_AVC)
            setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
            )
            setInteger(MediaFormat.KEY_BIT_RATE, width * height * 6)
            setInteger(MediaFormat.KEY_FRAME_RATE, 24)
            setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10)
        }
    }

    // 以第一帧的时间为基准计算时间戳
    override fun getPresentationTimeUs(data: ByteArray): Long {
        // The first call stores nowMicros() as base, so the first frame gets 0; a base of 0 means none is
        // stored yet.
        if (ptsOffsetUs == 0L) {
            ptsOffsetUs = nowMicros()
        }
        return nowMicros() - ptsOffsetUs
    }

    override fun isEndOfStream(data: ByteArray): Boolean {
        // Always false, so BaseEncoder never queues an end-of-stream buffer for video.
        return false
    }

    override fun createAvOutput(avManager: Mp4Recorder, outputFormat: MediaFormat): Mp4Recorder.TrackWriter {
        // This throws NullPointerException if addVideoTrack returns null, and because it is called
        // outside any try block, that ends the output thread.
        return avManager.addVideoTrack(outputFormat)!!
    }

    override fun createCodec(): MediaCodec {
        return MediaCodec.createEncoderByType(
            MediaFormat.MIMETYPE_VIDEO_AVC
        )
    }

    override fun onFinish() {
        super.onFinish()
        // Clearing the base lets the next run's first frame start again at 0.
        ptsOffsetUs = 0
    }

    override fun toInputBytes(data: ByteArray): ByteArray {
        return data
    }
}
