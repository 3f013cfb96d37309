/*
 * Shows and hides the soft keyboard through InputMethodManager, either for a given view or for the
 * window of an activity's decor view.
 */
package app.shared.core.util.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具类
 */
public final class KeyboardUtils {

    public static void showSoftKeyboard(View focusView) {
        // The view is made focusable and asked for focus first, because showSoftInput acts on the
        // focused view.
        focusView.setFocusable(true);
        focusView.setFocusableInTouchMode(true);
        focusView.requestFocus();

        InputMethodManager manager = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;

        manager.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftKeyboard(Activity activity) {
        // A null token means the decor view is not attached to a window, so there is nothing to
        // hide and the method returns.
        IBinder windowToken = activity.getWindow().getDecorView().getWindowToken();
        if (windowToken == null) return;

        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;

        manager.hideSoftInputFromWindow(windowToken, 0);
    }

    /** hideSoftKeyboard under the name the chat room calls it by. */
    public static void hideSoftInput(Activity activity) {
        hideSoftKeyboard(activity);
    }

    public static void hideSoftKeyboard(View focusView) {
        InputMethodManager manager = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager == null) return;

        // Uses the view's own window token; if that token is null, hiding has no window to act on.
        manager.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }
}
