// Stand-in for DKPlayer (com.dueeeke.videoplayer.controller): what control components may do to the player.
package com.dueeeke.videoplayer.controller;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Only play toggling and mute are offered here, far fewer than DKPlayer's wrapper.
 */
public class ControlWrapper {
    private final VideoView<?> player;
    private final BaseVideoController controller;

    public ControlWrapper(VideoView<?> player, BaseVideoController controller) {
        this.player = player;
        this.controller = controller;
    }

    public void togglePlay() {
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    public boolean isMute() {
        return player.isMute();
    }

    public void setMute(boolean isMute) {
        player.setMute(isMute);
    }
}
