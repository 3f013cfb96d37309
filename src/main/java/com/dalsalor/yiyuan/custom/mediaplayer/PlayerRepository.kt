/*
 * Creates and holds one ExoPlayer behind a weak reference and offers null-tolerant wrappers for
 * the commands PlayerManager sends. Each wrapper does nothing once the player is released or
 * collected. New players read through a disk cache that all instances share; it is built lazily on
 * first use, when one can be created. release clears the items, releases the player and drops the
 * reference, so the next getOrCreatePlayer builds a fresh instance.
 */
package com.dalsalor.yiyuan.custom.mediaplayer

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.DefaultDatabaseProvider
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.dalsalor.yiyuan.app.BTApp
import java.io.File
import java.lang.ref.WeakReference

/**
 * [ExoPlayer]的生命周期管理
 *
 * Repository unit.
 */
@UnstableApi
class PlayerRepository {

    companion object {

        /**
         * Built on the first getSharedCache call with a limit of 500 * 1024 * 1024 = 524,288,000
         * bytes. The default synchronized lazy gives concurrent first calls one shared result,
         * including a null one. One instance matters because SimpleCache rejects a second instance
         * on the same folder.
         */
        @Deprecated("do not use this!")
        private val exoCacheLazy = lazy {
            createCache(BTApp.getContext(), 500 * 1024 * 1024L)
        }

        /**
         * Returns null instead of throwing when the directory is missing or SimpleCache
         * construction fails. Players are then built without a cache.
         */
        private fun createCache(context: Context, cacheSize: Long): SimpleCache? {
            // 优先使用外部缓存目录，为空则回退到内部缓存
            val cacheDir: File? = context.externalCacheDir ?: context.cacheDir
            // 检查目录是否存在
            return if (cacheDir?.exists() == true) {
                try {
                    // The evictor drops least recently used content once the total exceeds
                    // cacheSize; the database provider stores the cache's index data.
                    val cache = SimpleCache(
                        File(cacheDir, "exoCache"), // 可以在这里指定子目录
                        LeastRecentlyUsedCacheEvictor(cacheSize),
                        DefaultDatabaseProvider(
                            StandaloneDatabaseProvider(
                                context
                            )
                        )
                    )
                    cache
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        }

        fun getSharedCache(): SimpleCache? {
            return exoCacheLazy.value
        }
    }

    /**
     * Weak, so the player can be garbage-collected when nothing else holds it; PlayerManager's
     * playerLiveData keeps a strong reference while set.
     */
    var playerRef: WeakReference<ExoPlayer>? = null

    fun addListener(playerListener: Player.Listener?) {
        playerListener?.let {
            getPlayer()?.addListener(it)
        }
    }

    fun enablePlayWhenReady() {
        getPlayer()?.playWhenReady = true
    }

    @OptIn(UnstableApi::class)
    fun getOrCreatePlayer(context: Context): ExoPlayer {
        // Builds only when the reference is empty or cleared; otherwise the existing player is
        // returned and context is ignored.
        if (playerRef?.get() == null) {
            val builder = ExoPlayer.Builder(context)
            // Without a cache the builder keeps its default media source factory. With one,
            // progressive media is read through the cache and fetched over HTTP on a miss,
            // following redirects such as http to https.
            getSharedCache()?.let { cache ->
                val dataSourceFactory = CacheDataSource.Factory()
                    .setCache(cache)
                    .setUpstreamDataSourceFactory(
                        DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)
                    )
                builder.setMediaSourceFactory(ProgressiveMediaSource.Factory(dataSourceFactory))
            }
            val player = builder.build()
            playerRef = WeakReference(player)
        }
        return getPlayer()!!
    }

    fun getPlayer(): ExoPlayer? = playerRef?.get()
    /**
     * True only when volume is exactly 0; false with no player.
     */
    fun isMuted(): Boolean = getPlayer()?.volume == 0F
    fun getPlayWhenReady(): Boolean {
        return getPlayer()?.playWhenReady == true
    }

    val isPlaying : Boolean
        get() = getPlayer()?.isPlaying == true

    fun pausePlayback() {
        getPlayer()?.playWhenReady = false
    }

    fun play() {
        // Exceptions from play are printed and swallowed.
        try {
            getPlayer()?.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setMediaUri(uri: String) {
        // prepare right after setMediaItem starts loading; playback begins only once playWhenReady
        // is true.
        getPlayer()?.run {
            // Set the media item to be played.
            setMediaItem(MediaItem.fromUri(uri))
            // Prepare the player.
            prepare()
        }
    }

    fun prepareAndPlay() {
        getPlayer()?.run {
            prepare()
            play()
        }
    }

    fun release() {
        // playerRef is cleared only if a player existed; afterwards getOrCreatePlayer builds a new
        // instance.
        getPlayer()?.run {
            clearMediaItems()
            release()
            playerRef = null
        }
    }

    fun removeListener(playerListener: Player.Listener?) {
        playerListener?.let {
            getPlayer()?.removeListener(it)
        }
    }

    fun seekToStart() {
        getPlayer()?.run {
            seekToDefaultPosition()
        }
    }

    fun setMuted(isMute: Boolean) {
        // 正常音量为1
        getPlayer()?.volume = if (isMute) 0f else 1f
    }

    fun stop() {
        getPlayer()?.stop()
    }

    fun syncMuteState() {
        getPlayer()?.run {
            // Inverts the mute state: volume 0 becomes 1, and any other volume becomes 0, so 0.5
            // becomes 0.
            volume = if (isMuted()) 1f else 0F
        }
    }

    fun togglePlayWhenReady() {
        getPlayer()?.run {
            // Flips playWhenReady as read through the repository getter: false becomes true, which
            // resumes playback once ready.
            playWhenReady = !this@PlayerRepository.getPlayWhenReady()
        }
    }
}
