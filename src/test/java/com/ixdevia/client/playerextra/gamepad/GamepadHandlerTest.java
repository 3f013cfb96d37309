/*
 * Robolectric tests feed key events to GamepadHandler and read back the packets it hands its send
 * callback. Each packet is recorded as a little-endian buffer, so the tests read a type byte, then
 * an action byte, then ints in order. The mapping names keycodes that become touches at a point on
 * a stated screen size. Other gamepad buttons go out as keys, and other keys are not consumed.
 */
package com.ixdevia.client.playerextra.gamepad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamepadHandlerTest {
    private final List<ByteBuffer> sent = new ArrayList<>();

    private GamepadHandler handler(String mapping) {
        // The bytes are cloned and limited to size, so a recorded packet keeps its content
        // whatever the handler later does with its array.
        return new GamepadHandler(RuntimeEnvironment.getApplication(), mapping, (bytes, size) ->
                sent.add(ByteBuffer.wrap(bytes.clone(), 0, size).order(ByteOrder.LITTLE_ENDIAN)));
    }

    @Test
    public void mappedButtonsTouchTheirPointOthersGoAsKeys() {
        // Keycode 96 is KEYCODE_BUTTON_A, here mapped to point (1100, 600) on a 1280 by 720
        // screen.
        GamepadHandler h = handler("{\"width\":1280,\"height\":720,\"keys\":{\"96\":[1100,600]}}");

        assertTrue(h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        ByteBuffer touch = sent.get(0);
        assertEquals(3, touch.get());                       // touch
        assertEquals(0, touch.get());                       // ACTION_DOWN
        touch.getInt();                                     // pointer id
        assertEquals(1100, touch.getInt());
        assertEquals(600, touch.getInt());
        assertEquals(1280, touch.getInt());
        assertEquals(720, touch.getInt());

        // A held button repeats its down; only the first one touches.
        assertTrue(h.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 1)));
        assertEquals(1, sent.size());

        // An unmapped gamepad button is sent as a key.
        assertTrue(h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BUTTON_B)));
        ByteBuffer key = sent.get(1);
        assertEquals(1, key.get());
        assertEquals(KeyEvent.ACTION_UP, key.get());
        assertEquals(KeyEvent.KEYCODE_BUTTON_B, key.getInt());

        // Keys that are no gamepad buttons are left to the system.
        assertFalse(h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(2, sent.size());
    }

    @Test
    public void badMappingMapsNothingAndNoCallbackConsumesNothing() {
        // Unparseable mapping text leaves no mapped keys, so button A is sent as a key packet
        // (type 1) instead of a touch.
        GamepadHandler h = handler("{not json");
        assertTrue(h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        assertEquals(1, sent.get(0).get());

        // With no mapping and no callback the handler consumes nothing, not even a gamepad button.
        GamepadHandler silent = new GamepadHandler(RuntimeEnvironment.getApplication(), null, null);
        assertFalse(silent.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
    }
}
