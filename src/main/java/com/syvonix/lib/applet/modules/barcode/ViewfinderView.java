/*
 * Draws the scanning overlay over a CameraPreview: corner brackets, a mask outside the framing
 * rect, an optional pulsing centre line, candidate result points and a sweeping scan bar drawn by
 * ScanLineDrawer. Each draw pulls the framing rect and preview size from the attached preview, and
 * draws nothing until both are known. The first full draw starts an animator that moves the bar
 * down the frame, fades it near the edges and invalidates on every step. Candidate points live in
 * two lists that swap after each draw, so a point is shown large once and then small and faint
 * once.
 */
package com.syvonix.lib.applet.modules.barcode;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.syvonix.lib.applet.R;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

import vendor.shared.lib.core.barcode.scanner.ScanLineDrawer;
import com.journeyapps.barcodescanner.Size;
import vendor.shared.lib.core.util.view.ViewUtil;

/**
 * 自定义的取景框
 */
public class ViewfinderView extends View {

    /**
     * Alpha 值 0-255, 255 不透明，0 全透明
     */
    public static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    /**
     * 扫描激光到边缘的渐变半径距离 40dp
     */
    public final float mFadeZone;

    /**
     * One Paint shared by every drawing step; setColor also resets its alpha, so each step sets
     * colour before alpha.
     */
    public final Paint mPaint;
    /**
     * Keeps its last value when the preview returns a null rect or size.
     */
    public Rect mFramingRect;
    public Size mPreviewSize;
    public ValueAnimator mScannerAnimator;
    /**
     * Top y of the scan bar in view pixels; 0 means the bar is not drawn.
     */
    public int mScannerPosition;
    /**
     * Scan bar alpha, 0 to 255, worked out in the animator.
     */
    public int mLaserAlpha;
    public ScanLineDrawer mPointEffect;
    public float mDensity;

    // 取景框参数
    public int mMaskColor;
    public int mScannerHeight;
    public final int mCornerLength;
    public final int mCornerWidth;


    public Bitmap mResultBitmap;
    public final int mResultViewColor;
    public final int mLaserColor;
    public final int mPossibleResultColor;

    public boolean mLaserVisible;
    /**
     * Index into SCANNER_ALPHA that advances on each draw of the centre line.
     */
    public int mLaserFrameIndex;

    public List<ResultPoint> mPossibleResults;
    public List<ResultPoint> mLastPossibleResults;
    public CameraPreview mCameraPreview;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mDensity = getContext().getResources().getDisplayMetrics().density;

        mScannerPosition = 0;
        mLaserAlpha = 0;
        // Scan bar height of 8dp in pixels, computed from the display density.
        mScannerHeight = (int) (8 * mDensity);
        mPointEffect = new ScanLineDrawer(4 * mDensity);

        mCornerWidth = ViewUtil.dpToPx(this, 2.5f);
        mCornerLength = ViewUtil.dpToPxInt(this, 30);

        // Initialize paint
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mFadeZone = ViewUtil.dpToPx(this, 40.0f);

        Resources resources = getResources();
        mMaskColor = resources.getColor(R.color.fin_applet_barcode_viewfinder_mask);
        mResultViewColor = resources.getColor(R.color.fin_applet_barcode_result_view);
        mLaserColor = resources.getColor(R.color.fin_applet_barcode_viewfinder_laser);

        mPossibleResultColor = resources.getColor(R.color.fin_applet_barcode_possible_result_points);

        mLaserFrameIndex = 0;

        mPossibleResults = new ArrayList<>(20);
        mLastPossibleResults = new ArrayList<>(20);
    }

    public final void startLaserAnimation() {
        // Only one animator runs; later onDraw calls return here.
        if (mScannerAnimator != null) return;

        Rect frame = mFramingRect;
        if ((frame == null) || (mPreviewSize == null)) return;

        // Animates the bar's top from frame.top to frame.bottom minus its height, so the bar stays
        // inside the frame.
        ValueAnimator animator = ValueAnimator.ofInt(frame.top, frame.bottom - mScannerHeight);
        // Waits 500 ms, then sweeps linearly every 2 s and restarts from the top without end.
        animator.setStartDelay(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(2000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                // An unchanged value causes no redraw.
                if (animatedValue == mScannerPosition) return;
                mScannerPosition = animatedValue;
                // Top fade, worked with a float divide: at density 2, mFadeZone is 80px, and a bar
                // 20px below frame.top gets (20/80)*255 = 63.
                if (mScannerPosition - frame.top < mFadeZone) {
                    // 计算 0-255 Alpha 过渡
                    mLaserAlpha = (int) (((mScannerPosition - frame.top) / mFadeZone) * 255);
                } else if (mScannerPosition + mScannerHeight > frame.bottom - mFadeZone) {
                    // Bottom fade, mirrored: alpha falls to 0 as the bar's bottom reaches
                    // frame.bottom.
                    mLaserAlpha = (int) (((frame.bottom - mScannerPosition - mScannerHeight) / mFadeZone) * 255);
                } else {
                    mLaserAlpha = 255;
                }
                invalidate();
            }
        });
        animator.start();
        mScannerAnimator = animator;
    }

    public final void stopAnimation() {
        if (mScannerAnimator != null) {
            mScannerAnimator.cancel();
            mScannerAnimator = null;
        }
        // Position 0 hides the bar on the next draw.
        mScannerPosition = 0;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Re-reads the preview's rect on every draw, so frame changes are picked up without a
        // callback.
        updateFramingRect();
        Rect frame = mFramingRect;
        if (frame == null || mPreviewSize == null) {
            // Cannot initialize the scanner until the preview is initialized.
            stopAnimation();
            return;
        }
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(mLaserColor);
        // Eight bars, two per corner, form L-shaped brackets. The right and bottom sides extend
        // one pixel, treating frame.right and frame.bottom as covered pixels.
        canvas.drawRect(frame.left, frame.top, frame.left + mCornerLength, frame.top + mCornerWidth, mPaint);
        canvas.drawRect(frame.left, frame.top + mCornerWidth, frame.left + mCornerWidth, frame.top + mCornerLength, mPaint);
        canvas.drawRect(frame.right + 1 - mCornerLength, frame.top, frame.right + 1, frame.top + mCornerWidth, mPaint);
        canvas.drawRect(frame.right + 1 - mCornerWidth, frame.top + mCornerWidth, frame.right + 1, frame.top + mCornerLength, mPaint);
        canvas.drawRect(frame.left, frame.bottom + 1 - mCornerWidth, frame.left + mCornerLength, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.left, frame.bottom + 1 - mCornerLength, frame.left + mCornerWidth, frame.bottom + 1 - mCornerWidth, mPaint);
        canvas.drawRect(frame.right + 1 - mCornerLength, frame.bottom + 1 - mCornerWidth, frame.right + 1, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.right + 1 - mCornerWidth, frame.bottom + 1 - mCornerLength, frame.right + 1, frame.bottom + 1 - mCornerWidth, mPaint);

        // Draw the exterior (i.e. outside the framing rect) darkened
        mPaint.setColor(mResultBitmap != null ? mResultViewColor : mMaskColor);

        // Four bands (top, left, right, bottom) cover everything outside the frame, using the same
        // one-pixel extension.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mPaint);

        if (mResultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            mPaint.setAlpha(160);
            canvas.drawBitmap(mResultBitmap, null, frame, mPaint);
        } else {

            // Draw a "laser scanner" line through the middle to show decoding is active
            if (mLaserVisible) {
                mPaint.setColor(mLaserColor);
                mPaint.setAlpha(SCANNER_ALPHA[mLaserFrameIndex]);
                // Eight steps that wrap, so the line's alpha rises and falls once every eight
                // draws.
                mLaserFrameIndex = (mLaserFrameIndex + 1) % SCANNER_ALPHA.length;
                int middle = frame.height() / 2 + frame.top;
                canvas.drawRect(frame.left + 2, middle - 1, frame.right - 1, middle + 2, mPaint);
            }

            // Maps preview coordinates to view coordinates; a 1080px-wide view over a 720px-wide
            // preview gives 1.5, so a point at x=100 is drawn at 150.
            float scaleX = getWidth() / (float) mPreviewSize.width;
            float scaleY = getHeight() / (float) mPreviewSize.height;

            if (!mLastPossibleResults.isEmpty()) {
                mPaint.setColor(mPossibleResultColor);
                mPaint.setAlpha(80);
                for (ResultPoint point : mLastPossibleResults) {
                    int x = (int) (point.getX() * scaleX);
                    int y = (int) (point.getY() * scaleY);
                    float radius = 3.0f;
                    canvas.drawCircle(x, y, radius, mPaint);
                }
                // Older points are shown once, small and faint, then dropped.
                mLastPossibleResults.clear();
            }
            if (!mPossibleResults.isEmpty()) {
                mPaint.setColor(mPossibleResultColor);
                mPaint.setAlpha(160);
                for (ResultPoint point : mPossibleResults) {
                    int x = (int) (point.getX() * scaleX);
                    int y = (int) (point.getY() * scaleY);
                    float radius = 6.0f;
                    canvas.drawCircle(x, y, radius, mPaint);
                }
                // Swaps the lists: this draw's points become the older set. The other list,
                // already cleared above, becomes the empty current list.
                List<ResultPoint> temp = mPossibleResults;
                mPossibleResults = mLastPossibleResults;
                mLastPossibleResults = temp;
                mPossibleResults.clear();
            }

        }

        if (mScannerPosition != 0) {
            mPointEffect.setTop(mScannerPosition);
            mPointEffect.setLeft(frame.left);
            mPointEffect.setSize(frame.width(), mScannerHeight);
            mPointEffect.setAlpha(mLaserAlpha);
            mPointEffect.draw(canvas);
        }

        // Runs after a full draw, so the animator starts only once the frame and preview size are
        // known.
        startLaserAnimation();
    }

    public void reset() {
        stopAnimation();
    }

    public void setCameraPreview(CameraPreview preview) {
        this.mCameraPreview = preview;
        // onCameraReady refreshes the frame and redraws as soon as the camera is ready, instead of
        // waiting for the next draw.
        mCameraPreview.addPreviewCallback(new CameraPreview.PreviewCallback() {
            @Override
            public void onCameraReady() {
                // 摄像头可用时更新取景框
                updateFramingRect();
                invalidate();
            }

            @Override
            public void onCameraStarted() {
                // Do nothing
            }

            @Override
            public void onCameraStopped() {
                // Do nothing
            }

            @Override
            public void onCameraClosed() {
                // Do nothing
            }

            @Override
            public void onError(Exception error) {
                // Do nothing
            }
        });
    }

    public void setLaserVisibility(boolean visible) {
        this.mLaserVisible = visible;
    }

    public void setMaskColor(int maskColor) {
        this.mMaskColor = maskColor;
    }

    public void updateFramingRect() {
        CameraPreview preview = mCameraPreview;
        // Without a preview there is no frame, so the sweep stops.
        if (preview == null) {
            stopAnimation();
            return;
        }
        Rect framingRect = preview.getFramingRect();
        Size previewSize = preview.getPreviewSize();
        // Keeps the previous values instead of clearing them when the preview is not ready.
        if (framingRect == null || previewSize == null) return;

        mFramingRect = framingRect;
        mPreviewSize = previewSize;
    }
}
