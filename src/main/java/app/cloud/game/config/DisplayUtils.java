package app.cloud.game.config;

import android.content.Context;

/** dp to pixels for the cloud player's views. */
public final class DisplayUtils {
    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
