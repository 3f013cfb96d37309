// Stand-in for DKPlayer's ijkplayer decoder (com.dueeeke.videoplayer.ijk): no native decoder here, it only types the VideoView.
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {
    public IjkPlayer(Context context) {
    }
}
