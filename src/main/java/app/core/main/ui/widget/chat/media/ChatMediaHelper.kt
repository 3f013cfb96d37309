/*
 * Keeps at most one MediaPlayer in a shared field. play releases any earlier player first, and a
 * finished clip releases the field's player before onDone runs.
 */
package app.core.main.ui.widget.chat.media

import android.media.MediaPlayer

/** Plays one chat voice or media clip at a time; [release] stops and frees it. */
object ChatMediaHelper {

    private var player: MediaPlayer? = null

    @JvmStatic
    fun play(path: String, onDone: (() -> Unit)? = null) {
        release()
        player = MediaPlayer().apply {
            try {
                setDataSource(path)
                setOnCompletionListener { release(); onDone?.invoke() }
                prepare()
                start()
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    @JvmStatic
    fun release() {
        player?.let {
            // isPlaying or stop can throw in some player states. runCatching swallows that, so
            // release still runs.
            runCatching { if (it.isPlaying) it.stop() }
            it.release()
        }
        player = null
    }
}
