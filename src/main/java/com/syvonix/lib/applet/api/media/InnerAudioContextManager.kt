/*
 * Keeps InnerAudioContext players in a list and forwards playback commands to the one whose
 * audioId matches a given id. Each command looks the id up and does nothing when no context has
 * it, so create must run first for an id. destroy stops the context and removes it from the list,
 * while disposeContext and stopAll only destroy contexts and leave them listed.
 */
package com.syvonix.lib.applet.api.media

import com.syvonix.lib.applet.main.FinAppHomeActivity
import tsch.qsch.sq.sq.ixdevia.try_.InnerAudioContext

internal class InnerAudioContextManager(private val activity: FinAppHomeActivity) {

    /**
     * The list is searched linearly by audioId, and create keeps at most one entry per id.
     */
    private val innerAudioContexts: MutableList<InnerAudioContext> by lazy { mutableListOf<InnerAudioContext>() }

    /**
     * Returns the first context whose audioId equals id, or null if none matches.
     */
    fun getContextById(id: String): InnerAudioContext? {
        return innerAudioContexts.find { it.audioId == id }
    }

    /**
     * Ids stay unique: any context with this id is destroyed and removed from the list first.
     */
    fun create(
        id: String,
        src: String,
        startTime: Double,
        autoplay: Boolean,
        loop: Boolean,
        volume: Float,
        playbackRate: Float,
        duration: Long? = null,
        timeListener: InnerAudioContext.TimeListener? = null
    ) {
        // avoid conflict
        innerAudioContexts.filter { it.audioId == id }.forEach { it.destroy() }
        // Matching contexts are destroyed in the previous step before they are dropped here, so a
        // replaced player is not left running unreferenced.
        innerAudioContexts.removeAll { it.audioId == id }

        // The context is built with playWhenReady false, and starting playback is left to play.
        // duration becomes its endTime and timeListener its endListener.
        val audioContext = InnerAudioContext(
            activity,
            id,
            src,
            startTime,
            autoplay = autoplay,
            playWhenReady = false,
            looping = loop,
            volume = volume,
            playbackRate = playbackRate,
            endTime = duration,
            endListener = timeListener
        )
        innerAudioContexts.add(audioContext)
    }

    fun play(
        id: String,
        src: String,
        obeyMuteSwitch: Boolean,
        playInBackground: Boolean,
        startTime: Double,
        loop: Boolean,
        volume: Float,
        playbackRate: Float,
        duration: Long? = null,
    ) {
        // This applies a new source and new settings to the existing context with autoplay and
        // playWhenReady forced on. An unknown id is silently ignored.
        getContextById(id)?.play(
            src = src,
            autoplay = true,
            playWhenReady = true,
            startTime = startTime,
            looping = loop,
            volume = volume,
            playbackRate = playbackRate,
            endTime = duration
        )
    }

    fun pause(id: String) {
        getContextById(id)?.pause()
    }

    fun release(id: String) {
        // The context is stopped but stays in the list, so the same id can be played again.
        getContextById(id)?.stop()
    }

    fun disposeContext(id: String) {
        // The context is destroyed but stays in the list, so getContextById still returns it.
        getContextById(id)?.destroy()
    }

    fun seek(id: String, position: Double) {
        getContextById(id)?.seekTo(position)
    }

    /**
     * Stops and destroys, then forgets the context, so later calls with this id do nothing.
     */
    fun destroy(id: String) {
        val context = getContextById(id)
        if (context != null) {
            context.stop()
            context.destroy()
            innerAudioContexts.remove(context)
        }
    }

    /**
     * Every listed context is paused, including ones that were never started.
     */
    fun pauseAll() {
        innerAudioContexts.forEach {
            it.pause()
        }
    }

    fun stopAll() {
        innerAudioContexts.forEach {
            it.destroy()
        }
    }
}
