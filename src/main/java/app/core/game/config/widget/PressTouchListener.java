/*
 * Drops the touched view to 60% opacity on press and restores full opacity on release or cancel;
 * it changes the touched view itself.
 */
package app.core.game.config.widget;

import android.view.MotionEvent;
import android.view.View;

/** Dims a view while it is pressed; the touch goes on unless consume is set. */
public final class PressTouchListener implements View.OnTouchListener {
    private final boolean consume;
    private final View host;

    public PressTouchListener(boolean consume, View host) {
        this.consume = consume;
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.6f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                break;
            default:
                break;
        }
        // True takes every event, so the view's own onTouchEvent never runs and no click fires;
        // false keeps clicks working.
        return consume;
    }
}
