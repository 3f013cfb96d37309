/*
 * Plays one short raw sound through a SoundPool at an adjustable volume. Call load before play.
 * play does nothing until a sound id is set. Call release when done.
 */
package app.media.sound

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import androidx.annotation.RawRes

class SoundPlayer {
    private val soundPool: SoundPool
    var soundId: Int = 0
    var volume: Float = 0f
        set(value) {
            // Clamps into 0..1, e.g. 1.5 becomes 1 and -0.2 becomes 0.
            field = minOf(1f, maxOf(value, 0f))
        }

    private constructor() {
        // The builder exists only from API 21; older devices use the deprecated constructor with
        // one stream.
        soundPool = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SoundPool.Builder().build()
        } else {
            @Suppress("DEPRECATION")
            SoundPool(1, AudioManager.STREAM_MUSIC, 0)
        }
    }

    fun load(context: Context, @RawRes resId: Int) {
        soundId = soundPool.load(context, resId, 1)
    }

    fun play() {
        // Zero is the initial id, so play is skipped until load has set one.
        if (soundId == 0) return
        // Both channels use the same clamped volume, which starts at 0; there is no loop, and the
        // rate is normal.
        soundPool.play(soundId, volume, volume, 1, 0, 1f)
    }

    fun release() {
        soundPool.release()
    }

    companion object {
        fun newInstance(): SoundPlayer = SoundPlayer()
    }
}
