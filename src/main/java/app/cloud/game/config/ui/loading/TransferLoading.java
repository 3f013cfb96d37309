package app.cloud.game.config.ui.loading;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.Window;
import android.view.WindowManager;

import app.goto_.game.config.GameConfig;

/** The overlay shown while the session reconnects or moves to another device. One at a time. */
public final class TransferLoading {
    private static ProgressDialog dialog;

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void show(Activity activity, GameConfig config, boolean cancelable) {
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setCancelable(cancelable);
        if (config != null && config.getTitle() != null) {
            dialog.setMessage(config.getTitle());
        }
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /** The player window stays on while streaming. */
    public static void applyWindow(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
