package media.player.ui.tab.widget.callback

/**
 * Listeners get one callback each for play and for pause.
 */
interface PlaybackCallback {

    fun onPlay()

    fun onPause()

    /** A tap on the player's own controls; listeners that don't care leave it as is. */
    fun onUserAction() {}

}
