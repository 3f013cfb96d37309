package sdk.core.input.device.gamepad;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

import player.surface.Logger;

/**
 * Turns gamepad buttons into touches on the cloud screen. The mapping is JSON:
 * {"width":1280,"height":720,"keys":{"96":[1100,600], ...}}: a key code, with the screen point a
 * press touches. A mapped button's down becomes a touch down at its point and its up a touch up;
 * other buttons and all joystick motion are left to the caller.
 */
public final class GamepadMapping {
    public interface TouchListener {
        void onTouchMotionEvent(MotionEvent event, int width, int height);
    }

    public final SparseArray<int[]> points = new SparseArray<>();
    public int width;
    public int height;
    public TouchListener listener;

    public GamepadMapping(Context context, String mapping, TouchListener listener) {
        this.listener = listener;
        if (TextUtils.isEmpty(mapping)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(mapping);
            width = json.getInt("width");
            height = json.getInt("height");
            JSONObject keys = json.getJSONObject("keys");
            for (Iterator<String> it = keys.keys(); it.hasNext(); ) {
                String key = it.next();
                JSONArray p = keys.getJSONArray(key);
                points.put(Integer.parseInt(key), new int[]{p.getInt(0), p.getInt(1)});
            }
        } catch (Exception e) {
            Logger.error("GamepadMapping", "bad mapping: " + e);
            points.clear();
        }
    }

    public boolean handleKeyEvent(KeyEvent event) {
        int[] p = points.get(event.getKeyCode());
        if (p == null || listener == null) {
            return false;
        }
        int action;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Held buttons repeat their down; only the first one touches.
            if (event.getRepeatCount() > 0) {
                return true;
            }
            action = MotionEvent.ACTION_DOWN;
        } else if (event.getAction() == KeyEvent.ACTION_UP) {
            action = MotionEvent.ACTION_UP;
        } else {
            return true;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent touch = MotionEvent.obtain(event.getDownTime(), now, action, p[0], p[1], 0);
        try {
            listener.onTouchMotionEvent(touch, width, height);
        } finally {
            touch.recycle();
        }
        return true;
    }

    public boolean handleMotionEvent(MotionEvent event) {
        return false;
    }

    public void release() {
        listener = null;
        points.clear();
    }
}
