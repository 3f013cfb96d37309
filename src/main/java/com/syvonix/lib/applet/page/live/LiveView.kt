package com.syvonix.lib.applet.page.live

import android.content.Context
import android.view.Surface
import android.widget.FrameLayout
import com.google.gson.JsonObject
import com.syvonix.lib.applet.api.apiFail
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.IRendererView
import com.syvonix.lib.applet.model.ShowNativeViewParams

/**
 * A live component of a page (live player or live pusher): its settings from the page, its state,
 * and the surface it renders onto when it sits in the web view's layer. The stream itself is the
 * player's or pusher's engine (none here: no stream is pulled or pushed, no frame is drawn).
 */
abstract class LiveView(context: Context, var params: ShowNativeViewParams) : FrameLayout(context), IRendererView {

    var state: String = STATE_IDLE
        protected set

    var surface: Surface? = null
        private set

    var muted: Boolean = false
        private set

    override fun setSurface(surface: Surface) {
        this.surface = surface
    }

    override fun destroySurface(surface: Surface) {
        if (this.surface == surface) this.surface = null
    }

    /** The component's setting [key] from its data, or "". */
    fun setting(key: String): String =
        (params.data as? JsonObject)?.get(key)?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()

    /**
     * Runs the page's task [eventName] on this view and answers [callback] as [api]: pause only
     * while running, resume only while paused; an event the view has no task for fails.
     */
    fun invokeTask(api: String, eventName: String, callback: ICallback?) {
        val error: String? = when (eventName) {
            startEvent -> start()
            "stop" -> null.also { state = STATE_IDLE }
            "pause" -> if (state == STATE_RUNNING) null.also { state = STATE_PAUSED } else "not started"
            "resume" -> if (state == STATE_PAUSED) null.also { state = STATE_RUNNING } else "not paused"
            "mute" -> null.also { muted = !muted }
            else -> otherTask(eventName)
        }
        if (error == null) callback?.onSuccess(null) else callback?.onFail(apiFail(api, error))
    }

    /** The task that starts the stream. */
    protected abstract val startEvent: String

    /** Starts the stream; an error message when it cannot. */
    protected abstract fun start(): String?

    protected open fun otherTask(eventName: String): String? = "$eventName not supported"

    companion object {
        const val STATE_IDLE = "idle"
        const val STATE_RUNNING = "running"
        const val STATE_PAUSED = "paused"
    }
}

/** Plays the stream its "src" names. */
class LivePlayerView(context: Context, params: ShowNativeViewParams) : LiveView(context, params) {

    override val startEvent = "play"

    override fun start(): String? {
        if (setting("src").isEmpty()) return "src is empty"
        state = STATE_RUNNING
        return null
    }
}

/** Pushes the camera and microphone to the stream its "url" names. */
class LivePusherView(context: Context, params: ShowNativeViewParams) : LiveView(context, params) {

    var devicePosition: String = "front"
        private set

    var torch: Boolean = false
        private set

    override val startEvent = "start"

    override fun start(): String? {
        if (setting("url").isEmpty()) return "url is empty"
        state = STATE_RUNNING
        return null
    }

    override fun otherTask(eventName: String): String? = when (eventName) {
        "switchCamera" -> null.also { devicePosition = if (devicePosition == "front") "back" else "front" }
        // Only the back camera has a torch.
        "toggleTorch" -> if (devicePosition == "back") null.also { torch = !torch } else "front camera has no torch"
        else -> super.otherTask(eventName)
    }
}
