/*
 * Adds barcode decoding to a CameraPreview. A scan request sets a mode and a callback. While the
 * preview is active, a DecoderThread reads the camera instance, decodes inside the preview framing
 * rect and posts messages to a Handler. The handler callback passes results and candidate points
 * to the callback only while the mode is not NONE. SINGLE mode resets after the first result.
 * startPreview always stops any existing thread before it creates a new one. It runs on resume, on
 * camera start and on scanSingle, and the thread is stopped on pause and reset.
 */
package com.syvonix.lib.applet.modules.barcode;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import com.syvonix.lib.applet.R;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ResultPoint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.Decoder;
import com.journeyapps.barcodescanner.DecoderFactory;
import com.journeyapps.barcodescanner.DecoderThread;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Util;

/**
 * Composite of CameraPreview and a decoder.
 */
public class BarcodeView extends CameraPreview {
    /**
     * The running decode thread, or null when nothing is being decoded.
     */
    public DecoderThread preview;
    public DecoderFactory decoderFactory;
    /**
     * Created in initDecoder, so handlerCallback runs on the looper of the thread that built the
     * view.
     */
    public Handler handler;
    public enum ScanMode {
        NONE,
        SINGLE,
        CONTINUOUS
    }

    /**
     * NONE makes startPreview start no thread and makes the handler drop incoming messages.
     */
    public ScanMode decodeMode = ScanMode.NONE;
    public BarcodeCallback resultCallback = null;

    public final Handler.Callback handlerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == R.id.zxing_decode_succeeded) {
                BarcodeResult result = (BarcodeResult) message.obj;
                if (result != null) {
                    // A result that arrives after resetScanner has set NONE and cleared the
                    // callback is dropped.
                    if (resultCallback != null && decodeMode != ScanMode.NONE) {
                        resultCallback.barcodeResult(result);
                        if (decodeMode == ScanMode.SINGLE) {
                            // Stops the thread and clears the callback, so each scanSingle call
                            // delivers at most one result.
                            resetScanner();
                        }
                    }
                }
                return true;
            } else if (message.what == R.id.zxing_decode_failed) {
                // Failed frames are consumed silently while decoding continues.
                return true;
            } else if (message.what == R.id.zxing_possible_result_points) {
                List<ResultPoint> resultPoints = (List<ResultPoint>)message.obj;
                if (resultCallback != null && decodeMode != ScanMode.NONE) {
                    resultCallback.possibleResultPoints(resultPoints);
                }
                return true;
            }
            // Returning false lets the Handler handle message ids it does not recognise itself.
            return false;
        }
    };

    public void setDecoderFactory(DecoderFactory decoderFactory) {
        // Must be called on the main thread.
        Util.validateMainThread();
        this.decoderFactory = decoderFactory;

        DecoderThread preview = this.preview;
        if (preview != null) {
            // A running thread switches decoders at once; otherwise the new factory is used at the
            // next startPreview.
            preview.setDecoder(createDecoder());
        }
    }

    public DecoderFactory getDecoderFactory() {
        return decoderFactory;
    }

    public DecoderFactory createDecoderFactory() {
        return new DefaultDecoderFactory();
    }

    private void initDecoder() {
        decoderFactory = new DefaultDecoderFactory();
        handler = new Handler(handlerCallback);
        // A scan asked for before the preview was active starts decoding once the preview starts.
        addPreviewCallback(new PreviewCallback() {
            @Override
            public void onCameraReady() {
            }

            @Override
            public void onCameraStarted() {
                startPreview();
            }

            @Override
            public void onCameraStopped() {
            }

            @Override
            public void onCameraClosed() {
            }

            @Override
            public void onError(Exception error) {
            }
        });
    }

    /**
     * Each decoder gets its own result point callback through the NEED_RESULT_POINT_CALLBACK hint.
     * The callback is linked back to the decoder only after the factory has created it.
     */
    public final Decoder createDecoder() {
        if (decoderFactory == null) {
            // Covers a factory cleared by setDecoderFactory(null).
            decoderFactory = createDecoderFactory();
        }

        com.journeyapps.barcodescanner.DecoderResultPointCallback resultPointCallback = new com.journeyapps.barcodescanner.DecoderResultPointCallback();
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
        Decoder decoder = decoderFactory.createDecoder(hints);
        resultPointCallback.setDecoder(decoder);

        return decoder;
    }

    private void startPreview() {
        stopPreview();
        // A thread starts only when a scan has been requested and the camera preview is active.
        if (decodeMode != ScanMode.NONE && isPreviewActive()) {
            preview = new DecoderThread(getCameraInstance(), createDecoder(), handler);
            // Limits decoding to the area the viewfinder frames.
            preview.setCropRect(getPreviewFramingRect());

            preview.start();
        }
    }

    public final void stopPreview() {
        if (preview != null) {
            preview.stop();
            preview = null;
        }
    }

    public BarcodeView(Context context) {
        super(context);
        initDecoder();
    }

    public BarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDecoder();
    }

    public BarcodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDecoder();
    }

    /**
     * Replaces any earlier callback. If the preview is not active yet, nothing starts here and
     * onCameraStarted starts decoding later.
     */
    public void scanSingle(BarcodeCallback resultCallback) {
        this.decodeMode = ScanMode.SINGLE;
        this.resultCallback = resultCallback;
        startPreview();
    }

    @Override
    public void onResume() {
        super.onResume();
        startPreview();
    }

    @Override
    public void onPause() {
        // Stops the decode thread before the superclass pauses the camera it reads from.
        stopPreview();
        super.onPause();
    }

    /**
     * Call to stop the scanner.
     */
    public void resetScanner() {
        this.decodeMode = ScanMode.NONE;
        this.resultCallback = null;
        stopPreview();
    }
}
