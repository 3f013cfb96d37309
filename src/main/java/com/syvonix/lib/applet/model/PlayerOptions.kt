package com.syvonix.lib.applet.model

import com.google.gson.annotations.SerializedName
import com.syvonix.lib.applet.page.PageCore

/**
 * A page's video component as the page describes it. Every attribute is nullable: an update
 * carries only what changed, and the player context copies the non-null ones over the options it
 * has (by field name, so a field's name is the attribute's name). Times are in seconds.
 */
class PlayerOptions {
    var videoPlayerId: String? = null
    var src: String? = null
    var duration: Float? = null
    var controls: Boolean? = null
    var showCenterPlayBtn: Boolean? = null
    var enablePlayGesture: Boolean? = null
    var enableDanmu: Boolean? = null
    var autoplay: Boolean? = null
    var loop: Boolean? = null
    var muted: Boolean? = null
    var initialTime: Float? = null
    /** Full-screen direction: 0 portrait, 90 landscape, -90 reverse landscape; null follows the video. */
    var direction: Int? = null
    /** contain, fill or cover. */
    var objectFit: String? = null
    var poster: String? = null
    var title: String? = null
    /** The poster shown while the video plays in the background. */
    var backgroundPoster: String? = null
    var enableAutoRotation: Boolean? = null
    /** Where the component lies on the page (a coverview Position). */
    var position: Any? = null
    var autoPauseIfNavigate: Boolean? = null
    @SerializedName("autoPauseIfOpenNative")
    var pauseIfOpenNative: Boolean? = null

    /**
     * [0]: the initial time is still to be applied at the next start. A final field, so updates
     * (which copy the non-final fields) leave it alone.
     */
    @Transient
    private val initialTimeWillWork = booleanArrayOf(true)

    val fitMode: String
        get() = objectFit ?: "contain"

    val durationInMillSeconds: Int
        get() = ((duration ?: 0f) * 1000).toInt()


    fun setInitialTimeWillWork() {
        initialTimeWillWork[0] = true
    }

    /**
     * Hands the initial time in ms to [apply] when it is still to be applied; [apply] answers
     * whether it applied it, and then it is not applied again.
     */
    fun getInitialTimeInMillSeconds(apply: (Int) -> Boolean) {
        if (!initialTimeWillWork[0]) return
        if (apply(((initialTime ?: 0f) * 1000).toInt())) initialTimeWillWork[0] = false
    }

    /** The source as the player reads it: a web address as is, an applet path as its file. */
    fun getSource(pageCore: PageCore, onSource: (String) -> Unit) {
        val source = src
        if (source.isNullOrEmpty()) return
        onSource(resolve(pageCore, source))
    }

    fun getPoster(pageCore: PageCore): String = resolve(pageCore, poster.orEmpty())

    fun getBackgroundPoster(pageCore: PageCore): String = resolve(pageCore, backgroundPoster ?: poster.orEmpty())

    private fun resolve(pageCore: PageCore, path: String): String = when {
        path.isEmpty() || path.startsWith("http://") || path.startsWith("https://") -> path
        else -> pageCore.activity.mAppConfig.getLocalFileAbsolutePath(pageCore.activity, path)
    }
}

/** Whether the video pauses when the page opens a native screen (false without options). */
fun PlayerOptions?.autoPauseIfOpenNative(): Boolean = this?.pauseIfOpenNative == true
