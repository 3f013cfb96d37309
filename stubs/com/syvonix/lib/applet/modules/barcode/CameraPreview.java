// Stand-in for the scanner library's CameraPreview (the camera device's preview): this build opens no camera, so the preview never becomes active and no frame or framing rect exists.
package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.journeyapps.barcodescanner.camera.CameraInstance;
import com.journeyapps.barcodescanner.Size;

public class CameraPreview extends FrameLayout {

    public interface PreviewCallback {
        void onCameraReady();

        void onCameraStarted();

        void onCameraStopped();

        void onCameraClosed();

        void onError(Exception error);
    }

    private final List<PreviewCallback> callbacks = new ArrayList<>();
    private final CameraInstance cameraInstance = new CameraInstance(getContext());
    private boolean resumed;
    private boolean torch;

    public CameraPreview(Context context) {
        super(context);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addPreviewCallback(PreviewCallback callback) {
        if (callback != null) callbacks.add(callback);
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public boolean isResumed() {
        return resumed;
    }

    /** Active once a camera shows its frames; never, without a camera. */
    public boolean isPreviewActive() {
        return false;
    }

    /** The torch setting the camera would take; with no camera nothing lights. */
    public void setTorch(boolean on) {
        torch = on;
    }

    public boolean isTorchOn() {
        return torch;
    }

    public CameraInstance getCameraInstance() {
        return cameraInstance;
    }

    public Rect getFramingRect() {
        return null;
    }

    public Rect getPreviewFramingRect() {
        return null;
    }

    public Size getPreviewSize() {
        return null;
    }
}
