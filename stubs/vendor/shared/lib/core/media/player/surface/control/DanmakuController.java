// Stand-in for the player library's DanmakuController: holds the layout settings and keeps its surface clear (no danmaku is ever handed to it).
package vendor.shared.lib.core.media.player.surface.control;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.Surface;

public final class DanmakuController {
    public final Object direction;
    public final int span;
    public final int sleep;
    public final int spanTime;
    public final int horizontalSpace;
    public final int verticalSpace;
    public final SurfaceTarget target;
    private int width;
    private int height;
    private boolean running;

    private DanmakuController(Builder b) {
        direction = b.direction;
        span = b.span;
        sleep = b.sleep;
        spanTime = b.spanTime;
        horizontalSpace = b.horizontalSpace;
        verticalSpace = b.verticalSpace;
        target = b.target;
        width = b.width;
        height = b.height;
    }

    public void start() {
        running = true;
        clear();
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (running) clear();
    }

    public void release() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Leaves the surface transparent, so the video under it shows through. */
    private void clear() {
        Surface surface = target == null ? null : target.surface;
        if (surface == null || !surface.isValid()) return;
        try {
            Canvas canvas = surface.lockCanvas(null);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            surface.unlockCanvasAndPost(canvas);
        } catch (RuntimeException ignored) {
            // a surface being torn down refuses the lock
        }
    }

    public static final class Builder {
        private Object direction;
        private int span;
        private int sleep;
        private int spanTime;
        private int horizontalSpace;
        private int verticalSpace;
        private SurfaceTarget target;
        private int width;
        private int height;

        public Builder setDirection(Object direction) {
            this.direction = direction;
            return this;
        }

        public Builder setSpan(int span) {
            this.span = span;
            return this;
        }

        public Builder setSleep(int sleep) {
            this.sleep = sleep;
            return this;
        }

        public Builder setSpanTime(int spanTime) {
            this.spanTime = spanTime;
            return this;
        }

        public Builder setHorizontalSpace(int space) {
            this.horizontalSpace = space;
            return this;
        }

        public Builder setVerticalSpace(int space) {
            this.verticalSpace = space;
            return this;
        }

        public Builder setSurface(SurfaceTarget target) {
            this.target = target;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public DanmakuController build() {
            return new DanmakuController(this);
        }
    }
}
