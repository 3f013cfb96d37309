// Stand-in for the player library's DensityUtil: dp to pixels by the context's display density.
package vendor.shared.lib.core.media.player.surface;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
