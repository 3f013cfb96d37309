// Stand-in for DKPlayer (com.dueeeke.videoplayer): the base of the decoder a VideoView is typed with.
package com.dueeeke.videoplayer.player;

public abstract class AbstractPlayer {
}
