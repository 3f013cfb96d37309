// Stand-in for the player library's SurfaceTarget: the surface a danmaku controller draws on.
package vendor.shared.lib.core.media.player.surface.control;

import android.view.Surface;

public final class SurfaceTarget {
    public final Surface surface;

    public SurfaceTarget(Surface surface) {
        this.surface = surface;
    }
}
