package com.syvonix.lib.applet.media.video.dm;

/**
 * The way danmaku move across a {@link DMTextureView}, as its dm_direction attribute gives it.
 */
public enum DefaultV8Executor {
    RIGHT_LEFT(0);

    public final int value;

    DefaultV8Executor(int value) {
        this.value = value;
    }

    /** The direction with this attribute value; right to left for any other. */
    public static DefaultV8Executor fromValue(int value) {
        for (DefaultV8Executor d : values()) {
            if (d.value == value) return d;
        }
        return RIGHT_LEFT;
    }
}
