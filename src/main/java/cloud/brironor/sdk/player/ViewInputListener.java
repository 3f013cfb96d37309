package cloud.brironor.sdk.player;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/** Touch and key input from the player view. */
public interface ViewInputListener {
    boolean onTouch(View v, MotionEvent ev);

    boolean onKey(View v, KeyEvent ev);
}
