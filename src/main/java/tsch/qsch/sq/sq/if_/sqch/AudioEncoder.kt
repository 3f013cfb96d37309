/*
 * Encodes mono PCM at 44.1 kHz, 2 bytes per sample, into AAC-LC at 64 kbit/s on top of
 * BaseEncoder. BaseEncoder calls these hooks to build the format and codec, turn each AudioSample
 * into input bytes, stamp it and register the audio track. Timestamps accumulate from byte counts
 * and are reset by onFinish.
 */
package tsch.qsch.sq.sq.if_.sqch

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.syvonix.lib.applet.media.record.Mp4Recorder
import java.lang.System.arraycopy

class AudioEncoder(avManager: Mp4Recorder) :
    BaseEncoder<AudioEncoder.AudioSample>(
        avManager,
        "video-encoder"
    ) {
    private val sampleRate = 44100
    private val channelCount = 1
    private val bitrate = 64000

    private var presentationTimeUs: Long = 0

    override fun createMediaFormat(): MediaFormat {
        return MediaFormat.createAudioFormat(
            MediaFormat.MIMETYPE_AUDIO_AAC,
            sampleRate,
            channelCount
        ).apply {
            setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
            setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
            setInteger(
                MediaFormat.KEY_AAC_PROFILE,
                MediaCodecInfo.CodecProfileLevel.AACObjectLC
            )
            // Chunks passed to onMessage should stay within this size.
            setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192)
        }
    }

    /**
     * A sample that fills less than its array marks end of stream, and BaseEncoder then queues it
     * with no data.
     */
    override fun isEndOfStream(data: AudioSample): Boolean {
        return data.bytes.size > data.size
    }

    override fun getPresentationTimeUs(data: AudioSample): Long {
        // Advances by the chunk's duration, so the returned time is the chunk's end; for example,
        // 8192 bytes add 92879 µs.
        presentationTimeUs += (data.size * 1.0 / (sampleRate * channelCount * 2) * 1000000L).toLong()
        return presentationTimeUs
    }

    override fun toInputBytes(data: AudioSample): ByteArray {
        // Copies only when the array is larger than size.
        return if (data.bytes.size == data.size) data.bytes else ByteArray(data.size).also {
            arraycopy(
                data.bytes, 0, it, 0, data.size
            )
        }
    }

    override fun createAvOutput(avManager: Mp4Recorder, outputFormat: MediaFormat): Mp4Recorder.TrackWriter {
        return avManager.addAudioTrack(outputFormat)!!
    }

    override fun createCodec(): MediaCodec {
        return MediaCodec.createEncoderByType(
            MediaFormat.MIMETYPE_AUDIO_AAC
        )
    }

    override fun onFinish() {
        super.onFinish()
        presentationTimeUs = 0
    }

    class AudioSample(
        val size: Int,
        val bytes: ByteArray
    ) {

        init {
            if (size > bytes.size) {
                throw IllegalArgumentException("size can not be larger than bytes.size")
            }
        }
    }
}
