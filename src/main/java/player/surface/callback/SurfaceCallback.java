/*
 * Callback with a no-argument surface-destroyed notice and a notice carrying the new
 * SurfacePlayer.
 */
package player.surface.callback;

import player.surface.playback.SurfacePlayer;

public interface SurfaceCallback {
    public void onSurfaceDestroyed();

    public void onPlayerChanged(SurfacePlayer player);
}
