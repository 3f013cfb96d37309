/*
 * Draws a scrolling list of items as one View; its state is a copied adapter and a selected index.
 * Setters change the look or the data and ask for a redraw or a new measure. onMeasure sizes the
 * height as visibleItems rows, and onDraw lays out the rows from selectedPosition outward. Touches
 * turn vertical drag distance into a row offset from the row held at touch-down. Every selection
 * change from code or touch, apart from setData's clamping, goes through selectPosition, which
 * clamps the index and notifies the listener.
 */
package com.syvonix.lib.applet.externallib.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.client.core.lib.ui.wheel.adapter.WheelAdapter;
import app.client.core.lib.ui.wheel.listener.WheelAdapterListener;
import app.client.core.lib.ui.wheel.listener.WheelScrollListener;

/**
 * A vertical wheel of items: the selected item sits in the middle between two dividers, with
 * visibleItems rows shown. Dragging moves the selection one row per row height; releasing settles
 * on the nearest row and tells the listener.
 */
public class WheelView extends View {

    /**
     * Text shown for one item.
     */
    public interface TextFormatter {
        String formatText(Object item);
    }

    /**
     * setData swaps in a new adapter; the adapter is never changed in place here.
     */
    private WheelAdapter<Object> adapter = new WheelAdapter<>(null);
    /**
     * Index of the middle row; setData and selectPosition keep it within the data, and it is 0
     * when there is none.
     */
    private int selectedPosition = 0;
    private TextFormatter textFormatter;
    private WheelAdapterListener onItemSelectedListener;
    private WheelScrollListener scrollListener;
    private boolean autoFitTextSize = false;
    private float textSize;
    private boolean curved = false;
    private int selectedTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private int visibleItems = 5;
    private boolean showDivider = false;
    private int dividerColor = Color.LTGRAY;
    private float dividerHeight;
    private float lineSpacing;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Where a drag began and the row selected then; each move is measured from these, not from the
     * previous move.
     */
    private float downY;
    private int downPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = 18f;
        dividerHeight = 1f;
        lineSpacing = 12f;
        // Text is centered, so drawText's x is each row's horizontal middle.
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAutoFitTextSize(boolean autoFitTextSize) {
        this.autoFitTextSize = autoFitTextSize;
        invalidate();
    }

    public void setTextFormatter(TextFormatter textFormatter) {
        this.textFormatter = textFormatter;
        invalidate();
    }

    public List<Object> getData() {
        return adapter.getData();
    }

    /**
     * New data, in a new adapter, keeps the selected row where it can, else the last row.
     */
    public void setData(List<?> list) {
        // The list is copied, so later changes to the caller's list do not reach the wheel.
        // Clamping calls no listener: a selection of 7 becomes 2 for a three-row list, or 0 for an
        // empty one.
        adapter = new WheelAdapter<>(list == null ? null : new ArrayList<Object>(list));
        selectedPosition = Math.max(0, Math.min(selectedPosition, adapter.getItemCount() - 1));
        requestLayout();
        invalidate();
    }

    /**
     * Text size in sp.
     */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    public boolean isCurved() {
        return curved;
    }

    public void setCurved(boolean curved) {
        this.curved = curved;
        invalidate();
    }

    public void setSelectedTextColorRes(@ColorRes int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setNormalTextColorRes(@ColorRes int colorRes) {
        setNormalTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setNormalTextColor(int color) {
        normalTextColor = color;
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    /**
     * An even count is raised to the next odd one, so the selected row has the middle.
     */
    public void setVisibleItems(int visibleItems) {
        this.visibleItems = visibleItems % 2 == 0 ? visibleItems + 1 : visibleItems;
        requestLayout();
    }

    public boolean getShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColorRes(@ColorRes int colorRes) {
        dividerColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    /**
     * Divider height in dp.
     */
    public float getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(float dividerHeight) {
        this.dividerHeight = dividerHeight;
        invalidate();
    }

    /**
     * Space between rows in dp.
     */
    public float getLineSpacing() {
        return lineSpacing;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        requestLayout();
    }

    /**
     * Hears the selection settle on a new row, with the adapter of the rows.
     */
    public WheelAdapterListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(WheelAdapterListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Hears a finger's drag of the wheel begin and end, with the selected row at each.
     */
    public void setScrollListener(WheelScrollListener listener) {
        this.scrollListener = listener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectPosition(position);
    }

    /**
     * Out-of-range positions are clamped into the data; the listener hears a change.
     */
    public void selectPosition(int position) {
        // With no rows the index goes back to 0, with no redraw and no listener call.
        if (adapter.getItemCount() == 0) {
            selectedPosition = 0;
            return;
        }
        int clamped = Math.max(0, Math.min(position, adapter.getItemCount() - 1));
        // Compared after clamping, so selecting the current row, or a position past the end while
        // the last row is selected, tells nobody.
        boolean changed = clamped != selectedPosition;
        selectedPosition = clamped;
        invalidate();
        if (changed && onItemSelectedListener != null) {
            // Also called from ACTION_MOVE, so the listener hears about each row crossed during a
            // drag, not only where it settles.
            onItemSelectedListener.onAdapterBound(this, adapter, clamped);
        }
    }

    public Object getSelectedItem() {
        return adapter.getItem(selectedPosition);
    }

    public String getItemText(int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return "";
        }
        Object item = adapter.getItem(position);
        // A formatter, when set, decides the text of every row, null items included; otherwise
        // toString is used and a null item shows no text.
        if (textFormatter != null) {
            return textFormatter.formatText(item);
        }
        return item == null ? "" : item.toString();
    }

    /**
     * The first row whose text equals text, or -1.
     */
    public int indexOfText(String text) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (getItemText(i).equals(text)) {
                return i;
            }
        }
        return -1;
    }

    private float px(float value, int unit) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    /**
     * Text height plus spacing: at 18 sp and 12 dp on a density-2 screen with the default font
     * scale, 36 + 24 = 60 px.
     */
    private float rowHeight() {
        return px(textSize, TypedValue.COMPLEX_UNIT_SP) + px(lineSpacing, TypedValue.COMPLEX_UNIT_DIP);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five rows of 60 px ask for 300 px. resolveSize lets an exact parent size, or a smaller
        // at-most size, win; the width takes the default.
        int height = (int) Math.ceil(rowHeight() * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float baseSize = px(textSize, TypedValue.COMPLEX_UNIT_SP);
        // For 5 visible rows half is 2, so offsets -2 to 2 are drawn. Positions outside the data
        // are skipped, so the first row has empty space above it.
        int half = visibleItems / 2;
        for (int offset = -half; offset <= half; offset++) {
            int position = selectedPosition + offset;
            if (position < 0 || position >= adapter.getItemCount()) {
                continue;
            }
            String text = getItemText(position);
            // A curved wheel shrinks text by 10% per row away from the middle: offset 2 draws at
            // 80% of the base size.
            float size = curved ? baseSize * (1f - 0.1f * Math.abs(offset)) : baseSize;
            paint.setTextSize(size);
            if (autoFitTextSize && getWidth() > 0) {
                float width = paint.measureText(text);
                // Only text that is too wide is shrunk, in proportion: 300 px of text in a 200 px
                // view is drawn at two thirds of its size.
                if (width > getWidth()) {
                    paint.setTextSize(size * getWidth() / width);
                }
            }
            paint.setColor(offset == 0 ? selectedTextColor : normalTextColor);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down until the glyphs are centered on the row's middle.
            float y = centerY + offset * row - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX, y, paint);
        }
        if (showDivider) {
            paint.setColor(dividerColor);
            // At least one pixel, so a tiny dp height still shows.
            float stroke = Math.max(1f, px(dividerHeight, TypedValue.COMPLEX_UNIT_DIP));
            // The two dividers lie at the selected row's edges, the top one drawn downward and the
            // bottom one upward, so both stay inside the row.
            canvas.drawRect(0, centerY - row / 2f, getWidth(), centerY - row / 2f + stroke, paint);
            canvas.drawRect(0, centerY + row / 2f - stroke, getWidth(), centerY + row / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = selectedPosition;
                if (scrollListener != null) {
                    scrollListener.onScrollingStarted(this, selectedPosition);
                }
                // Claiming the down event makes the view receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // A finger moved up 130 px with 60 px rows gives round(2.17) = 2, which selects
                // two rows later than at touch-down; moving the finger down goes to earlier rows.
                int rows = Math.round((downY - event.getY()) / rowHeight());
                selectPosition(downPosition + rows);
                // Only a lifted finger ends the gesture with the finish callback and a click.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (scrollListener != null) {
                        scrollListener.onScrollingFinished(this, selectedPosition);
                    }
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture returns to the row held at touch-down, notifying the
                // listener if the drag had moved it.
                selectPosition(downPosition);
                if (scrollListener != null) {
                    scrollListener.onScrollingFinished(this, selectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
