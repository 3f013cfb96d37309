/*
 * Moves the touched view by the finger's displacement in raw screen coordinates, which do not
 * shift as the view itself moves, and locks the move to y when verticalOnly is set. lastX, lastY
 * and dragging carry one gesture's state from DOWN through MOVE to UP. onMove and onRelease are
 * hooks a subclass can override.
 */
package app.core.game.config.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Drags the touched view with the finger (along y only, or freely) and tells of each move and of
 * the release. A touch that hardly moves is left to the view's click.
 */
public class DragTouchListener implements View.OnTouchListener {
    private final boolean verticalOnly;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public DragTouchListener(boolean verticalOnly) {
        this.verticalOnly = verticalOnly;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = false;
                // Returning false on DOWN leaves the view's own touch handling, and so its click,
                // running.
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = verticalOnly ? 0 : event.getRawX() - lastX;
                float dy = event.getRawY() - lastY;
                // Below 8 px on both axes nothing moves and lastX/lastY stay at the DOWN point, so
                // small moves add up: y moves of 3, 6 and 9 px start the drag on the third with dy
                // = 9.
                if (!dragging && Math.abs(dx) < 8 && Math.abs(dy) < 8) {
                    return false;
                }
                dragging = true;
                lastX = event.getRawX();
                lastY = event.getRawY();
                onMove(v, dx, dy);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a finished drag consumes UP, so the view's click does not fire after a
                // drag.
                if (dragging) {
                    dragging = false;
                    onRelease(v);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void onMove(View v, float dx, float dy) {
        v.setX(v.getX() + dx);
        v.setY(v.getY() + dy);
    }

    public void onRelease(View v) {
    }
}
