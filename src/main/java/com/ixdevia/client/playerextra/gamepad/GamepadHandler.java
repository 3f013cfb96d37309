/*
 * Routes Android gamepad key and motion events, plus touch events raised by a GamepadMapping, to a
 * Callback as encoded bytes. Each event goes to the mapping first, and only events it does not
 * consume are encoded directly with InputEventEncoder. Every encoding is written at offset 0 of
 * the same 1024-byte buffer, so the callback gets bytes that the next encoded event writes over.
 * The callback gets the buffer together with the byte count the encoder returned.
 */
package com.ixdevia.client.playerextra.gamepad;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import sdk.core.input.device.gamepad.GamepadMapping;
import sdk.core.input.device.gamepad.InputEventEncoder;

public final class GamepadHandler implements GamepadMapping.TouchListener {
    private static final String TAG = "GamepadHandler";
    private Callback mCallback;
    private byte[] mEventsBuffer;
    private GamepadMapping mGamepadMapping;

    public interface Callback {
        void onInputEvent(byte[] buffer, int size);
    }

    /**
     * Passes this handler to the mapping as its TouchListener, so the mapping's touch output comes
     * back through onTouchMotionEvent.
     */
    public GamepadHandler(Context context, String mapping, Callback callback) {
        this.mCallback = callback;
        this.mEventsBuffer = new byte[1024];
        this.mGamepadMapping = new GamepadMapping(context, mapping, this);
    }

    public boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // With no callback, nothing is consumed and the event is reported as unhandled.
        if (this.mCallback == null) {
            return false;
        }
        if (this.mGamepadMapping.handleMotionEvent(motionEvent)) {
            return true;
        }
        int size = InputEventEncoder.encodeMotionEvent(this.mEventsBuffer, 0, motionEvent);
        this.mCallback.onInputEvent(this.mEventsBuffer, size);
        return true;
    }

    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (this.mCallback == null) {
            return false;
        }
        int keyCode = keyEvent.getKeyCode();
        if (this.mGamepadMapping.handleKeyEvent(keyEvent)) {
            return true;
        }
        // Keys that are not gamepad buttons and were not consumed by the mapping return false,
        // leaving them for other handling.
        if (KeyEvent.isGamepadButton(keyCode)) {
            int size = InputEventEncoder.encodeKeyEvent(this.mEventsBuffer, 0, keyEvent);
            this.mCallback.onInputEvent(this.mEventsBuffer, size);
            return true;
        }
        return false;
    }

    @Override
    public void onTouchMotionEvent(MotionEvent motionEvent, int width, int height) {
        if (motionEvent != null && this.mCallback != null) {
            int size = InputEventEncoder.encodeTouchEvent(this.mEventsBuffer, 0, motionEvent, 0, 0, width, height);
            this.mCallback.onInputEvent(this.mEventsBuffer, size);
        }
    }

    /**
     * Releases only the mapping; the buffer and callback stay referenced.
     */
    public void release() {
        this.mGamepadMapping.release();
    }
}
