/*
 * Loops on its own thread, locking a canvas from a CanvasSurface, passing it to the Drawer,
 * padding each frame to at least frameInterval milliseconds and posting it, then reporting the
 * elapsed time to an optional FrameListener. start turns both flags on. Clearing running ends the
 * loop after the current pass. Clearing drawing keeps the thread alive but idle.
 */
package player.surface.draw;

import android.graphics.Canvas;

public class DrawThread extends Thread{
    public interface Drawer{
        public void onDraw(Canvas canvas);
    }

    public interface FrameListener{
        void onFrameDrawn(long drawTime);
    }

    public boolean isDrawing(){
        return drawing;
    }

    public FrameListener frameListener;

    public final CanvasSurface canvasSurface;

    public volatile boolean running = false;
    public volatile boolean drawing = false;

    /**
     * Minimum frame length in milliseconds, and the sleep length of each idle pass.
     */
    public int frameInterval = 10;

    public DrawThread(CanvasSurface canvasSurface) {
        this.canvasSurface = canvasSurface;
    }

    @Override
    public void run() {
        while (running) {
            drawFrame();
        }
    }

    public Drawer drawer;

    public void setDrawer(Drawer drawer) {
        this.drawer = drawer;
    }

    public final void drawFrame() {
        if (!drawing || canvasSurface==null) {
            try {
                Thread.sleep(frameInterval);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // While idle, the listener gets a fixed 1000 rather than a measured time.
            if (frameListener != null)
                frameListener.onFrameDrawn(1000);
            return;
        }

        long now = System.currentTimeMillis();

        Canvas canvas = null;
        try {
            canvas = canvasSurface.lockCanvas();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A failed lock leaves nothing to unlock, so the loop retries at once without sleeping.
        if (canvas == null) {
            return;
        }

        try {
            synchronized (canvasSurface) {
                drawer.onDraw(canvas);
                int waitTime = (int) (System.currentTimeMillis() - now);
                // For example, a 4 ms draw with frameInterval 10 sleeps 6 ms, so about 10 is
                // reported; a 15 ms draw is not padded.
                if (waitTime < frameInterval) {
                    try {
                        Thread.sleep(frameInterval-waitTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                if (frameListener != null)
                    frameListener.onFrameDrawn(System.currentTimeMillis() - now);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs even when drawing threw, so the locked canvas is handed back unless the surface
            // has become invalid.
            canvasSurface.unlockCanvas(canvas);
        }
    }

    public void setDrawing(boolean drawing) {
        this.drawing = drawing;
    }

    @Override
    public synchronized void start() {
        running = true;
        drawing = true;
        super.start();
    }

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }
}
