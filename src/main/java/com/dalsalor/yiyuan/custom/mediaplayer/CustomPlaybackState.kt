package com.dalsalor.yiyuan.custom.mediaplayer

/**
 * The player's state as the media views show it: [PlayerManager] maps the player's own states
 * onto these, and the prepare view shows the cover, the loading spinner or the play button by it.
 */
enum class CustomPlaybackState {
    STATE_IDLE,
    LOADING,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR,
}
