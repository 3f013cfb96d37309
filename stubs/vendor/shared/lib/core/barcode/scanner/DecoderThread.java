// Stand-in for the scanner library's DecoderThread: decodes the camera's frames off the main thread; with no camera device it only keeps its state.
package vendor.shared.lib.core.barcode.scanner;

import android.graphics.Rect;
import android.os.Handler;

public class DecoderThread {
    private final CameraInstance cameraInstance;
    private final Handler resultHandler;
    private Decoder decoder;
    private Rect cropRect;
    private boolean running;

    public DecoderThread(CameraInstance cameraInstance, Decoder decoder, Handler resultHandler) {
        ThreadChecker.validateMainThread();
        this.cameraInstance = cameraInstance;
        this.decoder = decoder;
        this.resultHandler = resultHandler;
    }

    public Decoder getDecoder() {
        return decoder;
    }

    public void setDecoder(Decoder decoder) {
        this.decoder = decoder;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    public void start() {
        ThreadChecker.validateMainThread();
        running = true;
    }

    public void stop() {
        ThreadChecker.validateMainThread();
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
