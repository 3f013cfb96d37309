/*
 * Shows a transparent TextureView that builds and runs a DanmakuController on its own surface.
 * Layout attributes are read once in the constructor into a Builder that is kept for later use.
 * The controller is built and started only when the surface texture becomes available, gets resize
 * calls after that, and is released with the surface when the texture is destroyed.
 */
package com.syvonix.lib.applet.media.video.dm;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.media.video.dm.DefaultV8Executor;

import vendor.shared.lib.core.media.player.surface.DensityUtil;
import vendor.shared.lib.core.media.player.surface.control.SurfaceTarget;
import vendor.shared.lib.core.media.player.surface.control.DanmakuController;

public class DMTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public final DanmakuController.Builder builder;
    public Surface surface;
    public DanmakuController controller;

    public DMTextureView(Context context) {
        this(context, null);
    }

    public DMTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DMTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The view listens to its own texture, so the controller's lifetime follows the texture's
        // lifetime.
        setSurfaceTextureListener(this);
        // Non-opaque, so content behind the view shows through wherever the controller draws
        // nothing.
        setOpaque(false);

        // The TypedArray must stay open until every attribute below has been read; it is recycled
        // at the end of the constructor.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DMTextureView, defStyleAttr, 0);
        // Falls back to RIGHT_LEFT when dm_direction is absent; the raw int goes through
        // fromValue.
        DefaultV8Executor direction = DefaultV8Executor.fromValue(typedArray.getInt(R.styleable.DMTextureView_dm_direction, DefaultV8Executor.RIGHT_LEFT.value));
        // Defaults when the attributes are absent: a 2dp span, 10dp vertical and horizontal
        // spacing, and 0 for sleep and span time.
        int span = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_span, DensityUtil.dpToPx(context, 2.0F));
        int sleep = typedArray.getInteger(R.styleable.DMTextureView_dm_sleep, 0);
        int spanTime = typedArray.getInteger(R.styleable.DMTextureView_dm_span_time, 0);
        int dmVSpace = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_v_space, DensityUtil.dpToPx(context, 10.0F));
        int dmHSpace = typedArray.getDimensionPixelOffset(R.styleable.DMTextureView_dm_h_space, DensityUtil.dpToPx(context, 10.0F));

        builder = new DanmakuController.Builder()
            .setDirection(direction)
            .setSpan(span)
            .setSleep(sleep)
            .setSpanTime(spanTime)
            .setHorizontalSpace(dmHSpace)
            .setVerticalSpace(dmVSpace);

        typedArray.recycle();
    }

    /**
     * Returns null until onSurfaceTextureAvailable has run.
     */
    public DanmakuController getController() {
        return controller;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // This view owns the Surface wrapper and releases it in onSurfaceTextureDestroyed.
        this.surface = new Surface(surface);
        // The same builder is reused, so a later texture gets a controller with the constructor's
        // settings plus the new surface and size.
        controller = builder.setSurface(new SurfaceTarget(this.surface)).setWidth(width).setHeight(height).build();
        controller.start();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (null != this.surface)
            this.surface.release();
        this.surface = null;
        controller.release();
        // Returning true tells the framework it may release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        // Only forwards the new size; the controller is not rebuilt.
        controller.resize(width, height);
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (null == surface)
            return;
    }
}
