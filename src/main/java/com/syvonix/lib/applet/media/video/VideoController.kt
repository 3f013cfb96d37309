package com.syvonix.lib.applet.media.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.media.video.if_.BackToPageClickListener
import app.media.video.if_.ControlClickListener
import app.media.video.if_.ProgressBarUpdater
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.video.player.PlayerContext
import com.syvonix.lib.applet.model.PlayerOptions
import player.events.Player

/**
 * The controls over a video: its cover (poster or last frame) until it plays, a centre play/pause
 * button, and a bottom bar with the progress; in picture-in-picture a button back to the page
 * the video belongs to. A tap elsewhere shows or hides the bars, which the page hears.
 */
@SuppressLint("ViewConstructor")
class VideoController(context: Context, private val player: VideoPlayer) : FrameLayout(context),
    PlayerContext.FrameCallback, Player.StateListener, Player.PositionListener {

    /** The page hears when the controls are shown or hidden. */
    interface OnControlBarsToggleListener {
        fun onControlBarsToggle(mp: Player, show: Boolean)
    }

    private val cover = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val playButton = TextView(context).apply {
        id = R.id.fin_applet_video_play_button
        setTextColor(Color.WHITE)
        setText(R.string.fin_applet_video_play)
        setOnClickListener(ControlClickListener(this@VideoController))
    }
    private val backButton = TextView(context).apply {
        id = R.id.fin_applet_video_back_button
        setTextColor(Color.WHITE)
        setText(R.string.fin_applet_video_back_to_page)
        visibility = View.GONE
        setOnClickListener(BackToPageClickListener(this@VideoController))
    }
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
    private val controlBar = LinearLayout(context).apply {
        gravity = Gravity.CENTER_VERTICAL
        addView(backButton)
        addView(progressBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
    private val progressBarUpdater = ProgressBarUpdater(this)
    private var options: PlayerOptions? = null
    private var toggleListener: OnControlBarsToggleListener? = null

    init {
        addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(playButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(controlBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        setOnClickListener { toggleControlBars() }
    }

    fun getPlayerContext(): PlayerContext? = player.getPlayerContext()

    fun getProgressBar(): ProgressBar = progressBar

    /** The play/pause button: a playing video pauses, any other starts (or resumes) playing. */
    fun handleControlClick() {
        val ctx = getPlayerContext() ?: return
        if (ctx.isPlaying()) {
            ctx.pausePlayback()
        } else {
            ctx.resumePlayback(context)
        }
    }

    fun setObjectFitMode(mode: String) {
        cover.scaleType = when (mode) {
            "fill" -> ImageView.ScaleType.FIT_XY
            "cover" -> ImageView.ScaleType.CENTER_CROP
            else -> ImageView.ScaleType.FIT_CENTER
        }
    }

    fun updateOptions(options: PlayerOptions) {
        this.options = options
        updateControls()
    }

    /** controls=false hides the bars; showCenterPlayBtn=false hides the centre button. */
    fun updateControls() {
        controlBar.visibility = if (options?.controls == false) View.GONE else View.VISIBLE
        playButton.visibility = if (options?.showCenterPlayBtn == false) View.GONE else View.VISIBLE
    }

    fun isControlBarsHidden(): Boolean = controlBar.visibility != View.VISIBLE

    val controlBarsAlpha: Float
        get() = controlBar.alpha

    fun setOnControlBarsToggleListener(listener: OnControlBarsToggleListener?) {
        toggleListener = listener
    }

    /** The picture-in-picture window shows the way back to the video's page. */
    fun setBackToPageVisible(visible: Boolean) {
        backButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun toggleControlBars() {
        val show = isControlBarsHidden()
        controlBar.visibility = if (show) View.VISIBLE else View.GONE
        getPlayerContext()?.let { toggleListener?.onControlBarsToggle(it, show) }
    }

    /** The cover to show until the video plays; null shows none. */
    fun showCover(frame: Bitmap?) {
        cover.setImageBitmap(frame)
        cover.visibility = if (frame != null) View.VISIBLE else View.GONE
    }

    /** The poster (or first frame) covers the video only while nothing else does and it does not play. */
    override fun onFrame(frame: Bitmap?, source: String) {
        if (cover.drawable == null && getPlayerContext()?.isPlaying() != true) showCover(frame)
    }

    override fun onState(mp: Player, state: Int) {
        val playing = state == 4
        playButton.setText(if (playing) R.string.fin_applet_video_pause else R.string.fin_applet_video_play)
        if (playing) cover.visibility = View.GONE
    }

    override fun onPosition(mp: Player, position: Int, duration: Int) = progressBarUpdater.onVideoSizeChanged(mp, position, duration)
}
