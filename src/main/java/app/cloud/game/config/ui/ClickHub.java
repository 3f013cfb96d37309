package app.cloud.game.config.ui;

import android.view.View;

/** Routes clicks of views outside the player screen (menus the app adds) to the screen. */
public final class ClickHub {
    private static final ClickHub INSTANCE = new ClickHub();
    private View.OnClickListener listener;

    public static ClickHub getInstance() {
        return INSTANCE;
    }

    public void onClickedListener(View.OnClickListener l) {
        listener = l;
    }

    /** Hands a click of a view outside the screen's own layout to the screen. */
    public void dispatchClick(View v) {
        View.OnClickListener l = listener;
        if (l != null) {
            l.onClick(v);
        }
    }
}
