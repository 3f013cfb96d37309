/*
 * Draws a rounded box with a triangular arrow behind a vertical stack of children, plus an
 * optional blurred shadow. onMeasure adds up the child heights, the arrow height and the inset.
 * onLayout stacks the children inside the box, away from the arrow. dispatchDraw paints the box,
 * the arrow and the shadow, then lets the children draw on top. All geometry comes from the public
 * fields, which the constructor fills from styled attributes and every draw reads again.
 */
package com.dalsalor.yiyuan.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.dalsalor.yiyuan.R;

public class ArrowRectangleView extends ViewGroup {

    /**
     * Zero default for arrowStart and inset; with inset 0 the box touches the view's edges and no
     * shadow is drawn.
     */
    public final int unsetValue = 0;

    /**
     * 箭头方位
     */
    public final int arrowTopMode = 1;
    /**
     * Drawing and layout only ever compare arrowOrientation with arrowTopMode, so any other value
     * puts the arrow on the top edge, pointing up.
     */
    public final int arrowBottomMode = 1 << 1;
    public final int arrowLeftMode = 3;

    /**
     * With this default the box sits at the top and the arrow hangs below it, pointing down.
     */
    public int arrowOrientation = this.arrowTopMode;

    public int arrowWidth = 40;
    public int arrowHeight = 20;
    /**
     * Gap between the left edge and the arrow in alignStartMode, or between the right edge and the
     * arrow's right side in alignEndMode; the centred mode ignores it.
     */
    public int arrowStart = unsetValue;
    /**
     * Margin on the box's left, right and far sides, and also the shadow's blur radius.
     */
    public int inset = unsetValue;
    public int cornerRadius = 18;
    public int backgroundColor = Color.WHITE;
    public int shadowColor = Color.BLACK;

    /**
     * 箭头对齐方式
     */
    public final int alignStartMode = 0;
    public final int alignAnyMode = 1;
    public final int alignEndMode = 2;

    public int arrowAlign = alignAnyMode;


    public ArrowRectangleView(Context context) {
        this(context, null);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowRectangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each value is picked by its position in the styleable array, so the case numbers below
        // must follow the attribute order declared for ArrowRectangleView.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ArrowRectangleView, defStyle, 0);

        // getIndexCount lists only the attributes actually set, so any unset one keeps the field
        // default above.
        for (int i = 0; i < a.getIndexCount(); i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 0:
                    arrowOrientation = a.getDimensionPixelSize(index, arrowOrientation);
                    break;
                case 1:
                    arrowHeight = a.getDimensionPixelSize(index, arrowHeight);
                    break;
                case 2:
                    arrowStart = a.getDimensionPixelSize(index, arrowStart);
                    break;
                case 3:
                    arrowWidth = a.getDimensionPixelSize(index, arrowWidth);
                    break;
                case 4:
                    backgroundColor = a.getColor(index, backgroundColor);
                    break;
                case 5:
                    shadowColor = a.getColor(index, shadowColor);
                    break;
                case 6:
                    inset = a.getDimensionPixelSize(index, inset);
                    break;
                case 7:
                    cornerRadius = a.getDimensionPixelSize(index, cornerRadius);
                    break;
            }
        }
        a.recycle();

    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // BlurMaskFilter is only drawn on a software layer, so hardware rendering is switched off
        // for this view before the shadow is painted.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //绘制背景
        Paint bgPaint = new Paint();
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(backgroundColor);
        bgPaint.setStyle(Paint.Style.FILL);
        // DST_OVER paints under what is already on the canvas, so later shapes drawn with this
        // paint land behind earlier ones.
        bgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
        bgPaint.setColor(backgroundColor);
        if (arrowOrientation != arrowTopMode) {
            // Arrow on top: the box starts arrowHeight down, leaving room above it for the arrow.
            RectF bgRect = new RectF(inset, arrowHeight,
                    getMeasuredWidth() - inset, getMeasuredHeight() - inset);

            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
        } else {
            // Arrow below: the box ends arrowHeight plus inset above the bottom, leaving room for
            // the arrow.
            RectF bgRect = new RectF(inset, inset,
                    getMeasuredWidth() - inset, getMeasuredHeight() - arrowHeight - inset);

            canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
        }
        //绘制箭头
        Path path = new Path();
        // Kept only if arrowAlign holds none of the three modes.
        int startX = getMeasuredWidth() - arrowStart;

        switch (arrowAlign) {
            case alignStartMode:
                startX = arrowStart;
                break;
            case alignAnyMode:
                // Centred: a width of 200 and an arrowWidth of 40 give startX 80, with the tip at
                // x 100.
                startX = (getMeasuredWidth() - arrowWidth) / 2;
                break;
            case alignEndMode:
                startX = getMeasuredWidth() - arrowStart - arrowWidth;
                break;
        }


        if (arrowOrientation != arrowTopMode) {
            // Base on the box's top edge, with the tip at y 0 halfway along the base.
            path.moveTo(startX, arrowHeight);
            path.lineTo(startX + arrowWidth, arrowHeight);
            path.lineTo(startX + arrowWidth / 2, 0);
        } else {
            path.moveTo(startX, getMeasuredHeight() - arrowHeight - inset);
            path.lineTo(startX + arrowWidth / 2, getMeasuredHeight() - inset);
            path.lineTo(startX + arrowWidth, getMeasuredHeight() - arrowHeight - inset);
        }
        path.close();
        canvas.drawPath(path, bgPaint);

        //绘制阴影
        if (inset > 0) {
            // An OUTER blur paints only outside the outline; because of DST_OVER the halo lands
            // behind the fill already drawn.
            bgPaint.setMaskFilter(new BlurMaskFilter(inset, BlurMaskFilter.Blur.OUTER));
            bgPaint.setColor(shadowColor);

            if (arrowOrientation != arrowTopMode) {
                RectF bgRect = new RectF(inset, arrowHeight,
                        getMeasuredWidth() - inset, getMeasuredHeight() - inset);

                canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
            } else {
                RectF bgRect = new RectF(inset, inset,
                        getMeasuredWidth() - inset, getMeasuredHeight() - arrowHeight - inset);

                canvas.drawRoundRect(bgRect, cornerRadius, cornerRadius, bgPaint);
            }
            // The same path is reused so the shadow also follows the arrow.
            canvas.drawPath(path, bgPaint);
        }


        super.dispatchDraw(canvas);
    }

    /**
     * Takes alignStartMode, alignAnyMode or alignEndMode; no redraw is requested, so the change
     * shows on the next draw.
     */
    public void setArrowOffset(int mode) {
        arrowAlign = mode;
    }


    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // MarginLayoutParams are needed because onMeasure casts every child's params to that type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int topPadding = 0;
        int bottomPadding = 0;
        // Arrow on top: content starts below the arrow plus half the corner radius, so it clears
        // the curve.
        topPadding = arrowHeight + cornerRadius / 2;
        if (arrowOrientation == arrowTopMode) {
            // 箭头在下方时，子视图从顶部开始，底部让出箭头高度
            topPadding = cornerRadius / 2 + inset;
            bottomPadding = arrowHeight;
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // A child's top is its index times its own measured height; topPadding 29 and children
            // 50 tall give tops 29, 79 and 129.
            int top = topPadding + i * child.getMeasuredHeight();
            int buttom = top + child.getMeasuredHeight() - bottomPadding;
            // Each child spans the parent's width less half the corner radius and the inset on
            // each side, whatever its measured width.
            child.layout(cornerRadius / 2 + inset, top, r - l - cornerRadius / 2 - inset, buttom);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = 0;
        // Starting from arrowHeight reserves the arrow even when there are no children.
        int height = arrowHeight;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childHeight = 0;
            int childWidth = 0;
            if (child.getVisibility() != GONE) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                childWidth = child.getMeasuredWidth();
                childHeight = child.getMeasuredHeight();

                width = Math.max(width, childWidth + params.leftMargin + params.rightMargin);
                // Widths take the widest child, but heights add up because the children stack.
                height = height + childHeight + params.topMargin + params.bottomMargin;
            }
        }

        // Inset is added once per axis; a widest child of 180 with no padding and an inset of 10
        // gives 190.
        width = width + getPaddingLeft() + getPaddingRight() + inset;
        height = height + getPaddingTop() + getPaddingBottom() + inset;

        setMeasuredDimension(width, height);
    }
}
