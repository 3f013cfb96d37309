/*
 * Fades the chosen edges of each child to transparent. Every child is drawn into its own offscreen
 * layer. Gradient strips painted with DST_OUT then erase its alpha, fully at the border and less
 * and less over gradientLength. onSizeChanged rebuilds the shader and caches the size that
 * drawChild uses, and setDrawSize changes the fade length later.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalsalor.yiyuan.R;

import tsch.stech.qtech.util.DimenUtils;

public class EdgeTransparentLayout extends FrameLayout {
    /**
     * 上边
     **/
    public int flagTop = 1 << 0;
    /**
     * 下边
     **/
    public int flagBottom = 1 << 1;
    /**
     * 左边
     **/
    public int flagLeft = 1 << 2;
    /**
     * 右边
     **/
    public int flagRight = 1 << 3;

    /**
     * Under DST_OUT the opaque start erases the child fully at the edge, and the transparent end
     * leaves it as it is.
     */
    public int[] gradientColors = new int[]{Color.WHITE, Color.TRANSPARENT};
    public float[] gradientPositions = new float[]{0, 1};

    public int edgeFlags;
    public Paint edgePaint;
    /**
     * 渐变高度
     **/
    public float gradientLength;

    public int viewWidth;
    public int viewHeight;

    public EdgeTransparentLayout(Context context) {
        this(context, null);
    }

    public EdgeTransparentLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeTransparentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // DST_OUT keeps the destination only where the drawn paint is transparent, which is what
        // cuts the fade out of the child.
        edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.EdgeTransparentLayout);
        // Styleable index 0 holds the edge mask and index 1 the fade length.
        edgeFlags = typedArray.getInt(0, 0);
        gradientLength = typedArray.getDimension(1, DimenUtils.dpToPx(getContext(), 0));
        typedArray.recycle();
    }

    public final void updateShader() {
        LinearGradient shader;
        try {
            // A single top-edge gradient; the other edges reuse it by rotating the canvas.
            shader = new LinearGradient(0, 0, 0, gradientLength, gradientColors, gradientPositions, Shader.TileMode.CLAMP);
            edgePaint.setShader(shader);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldW, int oldH) {
        super.onSizeChanged(width, height, oldW, oldH);
        updateShader();
        viewWidth = getWidth();
        viewHeight = getHeight();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            // A layer per child, so DST_OUT erases only that child's pixels and leaves what lies
            // beneath untouched.
            int layerSaveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            boolean ret = super.drawChild(canvas, child, drawingTime);
            if (this.edgeFlags == 0 || (this.edgeFlags & flagTop) != 0) {
                canvas.drawRect(0, 0, viewWidth, gradientLength, edgePaint);
            }
            if (this.edgeFlags == 0 || (this.edgeFlags & flagBottom) != 0) {
                int sc2 = canvas.save();

                // A half turn about the centre maps the top strip onto the bottom edge.
                canvas.rotate(180, viewWidth / 2f, viewHeight / 2f);
                canvas.drawRect(0, 0, viewWidth, gradientLength, edgePaint);

                canvas.restoreToCount(sc2);
            }
            // After a quarter turn about the centre, shifting by (height - width) / 2 brings local
            // y 0 onto the side edge, and widening the strip by offsetY each way covers the full
            // height; width 100 and height 300 give offsetY 100 and a strip from -100 to 200.
            float offsetY = (viewHeight - viewWidth) / 2f;

            if (this.edgeFlags == 0 || (this.edgeFlags & flagLeft) != 0) {
                int sc1 = canvas.save();

                canvas.rotate(270, viewWidth / 2f, viewHeight / 2f);
                canvas.translate(0, offsetY);
                canvas.drawRect(0 - offsetY, 0, viewWidth + offsetY, gradientLength, edgePaint);

                canvas.restoreToCount(sc1);
            }
            if (this.edgeFlags == 0 || (this.edgeFlags & flagRight) != 0) {
                int sc1 = canvas.save();

                canvas.rotate(90, viewWidth / 2f, viewHeight / 2f);
                canvas.translate(0, offsetY);
                canvas.drawRect(0 - offsetY, 0, viewWidth + offsetY, gradientLength, edgePaint);

                canvas.restoreToCount(sc1);
            }
            // Restoring the layer blends the faded child onto the canvas.
            canvas.restoreToCount(layerSaveCount);
            return ret;
        } catch (Exception e) {
            // Any failure leaves the child undrawn for this pass.
            return false;
        }
    }

    /**
     * 设置渐变长度
     */
    public void setDrawSize(float height) {
        // Set at once so the next draw already sizes the strips to it, while the shader keeps its
        // old gradient until applyDrawSize runs.
        this.gradientLength = height;
        try {
            // Runs 100 ms later; if posting throws, the catch only redraws with the new length.
            postDelayed(() -> applyDrawSize(height), 100);
        } catch (Exception e) {
            this.gradientLength = height;
            if (null != edgePaint) {
                invalidate();
            }
        }
    }

    private void applyDrawSize(float height) {
        this.gradientLength = height;
        if (null != edgePaint) {
            // The shader holds gradientLength, so it must be rebuilt before the redraw.
            updateShader();
            requestLayout();
            invalidate();
        }
    }

}
