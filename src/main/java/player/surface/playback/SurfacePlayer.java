package player.surface.playback;

/** A player that draws into a surface, as SurfaceCallback's holders are told of it. */
public interface SurfacePlayer {
}
