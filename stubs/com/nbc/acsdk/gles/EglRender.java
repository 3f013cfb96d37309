// Stand-in for the proprietary cloud-gaming SDK com.nbc.acsdk (native player, codecs, RTMP); plain behaviour, members as the callers use them.
package com.nbc.acsdk.gles;

import android.view.Surface;

import java.nio.ByteBuffer;

/** GL renderer with no GL context: it keeps sizes and counts frames, and makes no input surface. */
public class EglRender {
    public int type;
    public int frameWidth;
    public int frameHeight;
    public int planeWidth;
    public int planeHeight;
    public Surface target;
    public int targetWidth;
    public int targetHeight;
    public long framesDrawn;

    public void stech(int type) {
        this.type = type;
    }

    public void ech(int width, int height, int planeWidth, int planeHeight) {
        frameWidth = width;
        frameHeight = height;
        this.planeWidth = planeWidth;
        this.planeHeight = planeHeight;
    }

    public void tsch(ByteBuffer frame, int rotation) {
        framesDrawn++;
    }

    public void qtech() {
        framesDrawn++;
    }

    public Surface ste(boolean oes) {
        return null;
    }

    public void sqch(Surface surface, int width, int height) {
        target = surface;
        targetWidth = width;
        targetHeight = height;
    }

    public void sq() {
        target = null;
    }
}
