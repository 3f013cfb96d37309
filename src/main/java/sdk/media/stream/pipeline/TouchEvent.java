/*
 * Pairs a view with its own copy of a motion event, so the copy outlives the caller's event; call
 * recycle once the copy is no longer needed.
 */
package sdk.media.stream.pipeline;

import android.view.MotionEvent;
import android.view.View;

public final class TouchEvent {

    public final View view;
    public final MotionEvent event;

    public TouchEvent(View view, MotionEvent event) {
        this.view = view;
        this.event = MotionEvent.obtain(event);
    }

    public void recycle() {
        event.recycle();
    }

}
