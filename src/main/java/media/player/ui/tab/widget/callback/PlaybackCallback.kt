package media.player.ui.tab.widget.callback

/**
 * Listeners get one callback each for play and for pause.
 */
interface PlaybackCallback {

    fun onPlay()

    fun onPause()

}
