package sdk.core.input.device.gamepad;

import android.view.KeyEvent;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes input events in the binary form the cloud device reads, little-endian, starting at the
 * given offset; each method returns the number of bytes written.
 * <ul>
 * <li>key: type 1, action, keyCode, repeat, metaState</li>
 * <li>motion (joystick): type 2, action, source, pointer axes X, Y, Z, RZ, HAT_X, HAT_Y,
 * LTRIGGER, RTRIGGER as floats</li>
 * <li>touch: type 3, action, pointer id, x and y scaled to the target size, target width and
 * height</li>
 * </ul>
 */
public final class InputEventEncoder {
    public static final byte TYPE_KEY = 1;
    public static final byte TYPE_MOTION = 2;
    public static final byte TYPE_TOUCH = 3;
    private static final int[] AXES = {MotionEvent.AXIS_X, MotionEvent.AXIS_Y, MotionEvent.AXIS_Z, MotionEvent.AXIS_RZ,
            MotionEvent.AXIS_HAT_X, MotionEvent.AXIS_HAT_Y, MotionEvent.AXIS_LTRIGGER, MotionEvent.AXIS_RTRIGGER};

    private static ByteBuffer wrap(byte[] buf, int offset) {
        return ByteBuffer.wrap(buf, offset, buf.length - offset).order(ByteOrder.LITTLE_ENDIAN);
    }

    public static int encodeKeyEvent(byte[] buf, int offset, KeyEvent ev) {
        ByteBuffer b = wrap(buf, offset);
        b.put(TYPE_KEY).put((byte) ev.getAction()).putInt(ev.getKeyCode()).putInt(ev.getRepeatCount()).putInt(ev.getMetaState());
        return b.position() - offset;
    }

    public static int encodeMotionEvent(byte[] buf, int offset, MotionEvent ev) {
        ByteBuffer b = wrap(buf, offset);
        b.put(TYPE_MOTION).put((byte) ev.getActionMasked()).putInt(ev.getSource());
        for (int axis : AXES) {
            b.putFloat(ev.getAxisValue(axis));
        }
        return b.position() - offset;
    }

    /**
     * The event's coordinates are in a viewWidth x viewHeight space (0 = use them as they are) and
     * are scaled to width x height.
     */
    public static int encodeTouchEvent(byte[] buf, int offset, MotionEvent ev, int viewWidth, int viewHeight, int width, int height) {
        float sx = viewWidth > 0 ? (float) width / viewWidth : 1f;
        float sy = viewHeight > 0 ? (float) height / viewHeight : 1f;
        int index = ev.getActionIndex();
        ByteBuffer b = wrap(buf, offset);
        b.put(TYPE_TOUCH).put((byte) ev.getActionMasked()).putInt(ev.getPointerId(index))
                .putInt(Math.round(ev.getX(index) * sx)).putInt(Math.round(ev.getY(index) * sy))
                .putInt(width).putInt(height);
        return b.position() - offset;
    }
}
