/*
 * Keeps a single connection to PlayerService and a cache of player contexts keyed by app id, page
 * id and player id. A caller first calls createPlayerContext, which reserves a cache slot and then
 * either reuses a transitioning context or gets a VideoPlayer from the bound service.
 * obtainPlayerContext and getPlayerContext later read that slot, and destroyPlayerContext releases
 * and removes it. Callbacks that need the binder wait in onConnectedTasks until onServiceConnected
 * runs them.
 */
package com.syvonix.lib.applet.media.video.server

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import app.media.video.if_.IPlayerService as IPlayerManager
import app.media.video.if_.VideoPlayer
import com.syvonix.lib.applet.util.StorageUtil
import com.syvonix.lib.applet.ext.context.getAppId
import com.syvonix.lib.applet.media.video.VideoConfig
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.modules.log.FLog
import java.util.HashMap
import java.util.LinkedList

object PlayerServiceManager {

    private const val TAG = "PlayerServiceManager"

    /**
     * Clearing playerBinder when the service process dies makes isReady return false, so later
     * calls stop using the dead binder.
     */
    private val deathRecipient: IBinder.DeathRecipient = IBinder.DeathRecipient { playerBinder = null }
    /**
     * Each queued task reads playerBinder with !!, so tasks must only run after onServiceConnected
     * has set it.
     */
    private var onConnectedTasks = LinkedList<Runnable>()

    private var playerBinder: IPlayerManager? = null
    private val playerCache = HashMap<Key, Wrapper>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder = IPlayerManager.Stub.asInterface(service)
            try {
                binder.asBinder().linkToDeath(deathRecipient, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The binder is stored before the queue is drained, because every queued task
            // dereferences playerBinder.
            playerBinder = binder
            // Tasks are polled until the queue is empty, so tasks added while others run are also
            // executed.
            while (onConnectedTasks.isNotEmpty()) {
                onConnectedTasks.poll()?.run()
            }
        }

        override fun onServiceDisconnected(name: ComponentName?) {

        }
    }

    /**
     * The callback runs at once if the binder is alive. If a bind is pending, it is queued.
     * Otherwise a bind is started and the callback is queued.
     */
    private fun bindService(context: Context, onReady: (IPlayerManager) -> Unit) {
        if (isReady()) {
            onReady(playerBinder!!)
        } else if (isConnecting()) {
            onConnectedTasks.add(Runnable { onReady(playerBinder!!) })
        } else {
            val intent = Intent(context.applicationContext, PlayerService::class.java)
            context.applicationContext
                .bindService(intent, connection, Context.BIND_AUTO_CREATE)
            // Starting the service as well as binding it lets it keep running after this binding
            // ends.
            context.applicationContext.startService(intent)
            onConnectedTasks.add(Runnable { onReady(playerBinder!!) })
        }
    }

    // Pending tasks mean a bind has been started but the service is not connected yet
    private fun isConnecting(): Boolean {
        return onConnectedTasks.isNotEmpty()
    }

    private fun obtainPlayer(
        context: Context, pageId: Int, playerId: String,
        onGet: (VideoPlayer) -> Unit
    ) {
        bindService(context) { receiver ->
            val player = receiver.getPlayer(context.getAppId(), pageId, playerId)
            // Each new player gets a VideoConfig with the image-loader storage path before the
            // caller sees it.
            player.setup(VideoConfig(StorageUtil.getImageLoaderPath(context)))
            onGet(player)
        }
    }

    fun isReady(): Boolean {
        return playerBinder?.asBinder()?.isBinderAlive == true
    }

    fun createPlayerContext(
        context: Context, pageId: Int, playerId: String,
        cacheKey: String? = null, player: PlayerContext? = null,
        onGet: (PlayerContext) -> Unit
    ) {
        val key = Key(context.getAppId(), pageId, playerId)
        val wapper = playerCache[key]
        if (wapper == null) {
            // The slot is reserved before the asynchronous fetch. A second call with the same key
            // takes the else branch instead of fetching again.
            playerCache[key] = Wrapper()
            // A transitioning context whose cache key matches is moved to the new key. Its old
            // slot is dropped without release, and it is pointed at the new page and player id.
            if (player != null && player.isTransitioning() && cacheKey == player.getCacheKey()) {
                playerCache[key]?.player = player
                playerCache.remove(Key(context.getAppId(), player.getPageId(), player.getPlayerId()))
                player.clearVideoPlayer()
                player.setPipPosition(pageId)
                player.setPlayerIdOverride(playerId)
                player.setFullscreenActive(true)
                onGet.invoke(player)
            } else {
                obtainPlayer(context, pageId, playerId) {
                    val ctx = PlayerContext(context, it)
                    playerCache[key]?.player = ctx
                    onGet(ctx)
                }
            }
        } else {
            // If the slot exists but its player is still being fetched, onGet is never called.
            wapper.player?.let { onGet(it) }
        }
    }

    fun destroyPlayerContext(appId: String, pageId: Int, playerId: String) {
        val key = Key(appId, pageId, playerId)
        // The player is released before the slot is removed. An unknown key does nothing.
        playerCache[key]?.release()
        playerCache.remove(key)
    }

    fun getPlayerContext(appId: String, pageId: Int, playerId: String): PlayerContext? {
        return playerCache[Key(appId, pageId, playerId)]?.player
    }

    fun obtainPlayerContext(appId: String, pageId: Int, playerId: String, onGet: (PlayerContext) -> Unit) {
        val key = Key(appId, pageId, playerId)
        val wrapper = playerCache[key]
        if (wrapper == null) {
            FLog.d(TAG, "You need call createPlayerContext before obtainPlayerContext")
            return
        }
        if (wrapper.player == null) {
            // The cache is read again when the connection queue drains. If the slot still has no
            // player then, onGet is skipped.
            onConnectedTasks.add(Runnable { getPlayerContext(appId, pageId, playerId)?.also(onGet) })
        } else {
            getPlayerContext(appId, pageId, playerId)?.also(onGet)
        }
    }

    data class Key(
        val appId: String,
        val pageId: Int,
        val playerId: String
    )

    /**
     * A slot holding a null player means the player has not been obtained yet or has been
     * released.
     */
    data class Wrapper(
        var player: PlayerContext? = null
    ) {
        fun release() {
            player?.releasePlayer()
            // Nulling the player after release makes a second release call do nothing.
            player = null
        }
    }

}
