// Stand-in for the scanner library's ViewUtil: dp to pixels by a view's display density.
package vendor.shared.lib.core.util.view;

import android.view.View;

public final class ViewUtil {
    private ViewUtil() {
    }

    public static int dpToPx(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    public static int dpToPxInt(View view, int dp) {
        return dpToPx(view, (float) dp);
    }
}
