package app.media.av.kit.core.audio

import android.annotation.SuppressLint
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder

/**
 * Reads the microphone as 16-bit mono PCM at 44.1 kHz (the format the recorder's AAC encoder
 * takes) on its own thread and hands each chunk to the listener. Chunks are at most 4096 bytes,
 * within the encoder's input size.
 */
class AudioCapture {

    fun interface DataListener {
        fun onData(bs: ByteArray?, len: Int)
    }

    @Volatile
    private var listener: DataListener? = null

    @Volatile
    private var running = false
    @Volatile
    private var thread: Thread? = null

    fun setDataListener(listener: DataListener?) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    fun start() {
        if (running) return
        val minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING)
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, maxOf(minSize, CHUNK) * 2
        )
        running = true
        thread = Thread({
            try {
                record.startRecording()
                while (running && thread === Thread.currentThread()) {
                    val buffer = ByteArray(CHUNK)
                    val read = record.read(buffer, 0, CHUNK)
                    if (read > 0) {
                        listener?.onData(if (read == CHUNK) buffer else buffer.copyOf(read), read)
                    } else if (read < 0) {
                        break
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    record.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                record.release()
            }
        }, "audio-capture")
        thread?.start()
    }

    /** Stops reading; the microphone is released on the capture thread. */
    fun stop() {
        running = false
        thread = null
    }

    companion object {
        const val SAMPLE_RATE = 44100
        private const val CHANNEL = AudioFormat.CHANNEL_IN_MONO
        private const val ENCODING = AudioFormat.ENCODING_PCM_16BIT
        private const val CHUNK = 4096
    }
}
