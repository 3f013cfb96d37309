/*
 * Keeps three WheelView columns in step through one LinkageListener. The listener supplies the
 * second column's rows for the first column's selected item, and the third column's rows for the
 * first two. setLinkageData stores the listener, fills the first wheel and runs refillSecond,
 * which goes on into refillThird. After that, a selection change on the first or second wheel
 * reruns that cascade from the wheel after it. Style setters fan out to all three wheels through
 * forEachWheel, while the matching getters read only the first wheel.
 */
package com.syvonix.lib.applet.externallib.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.ColorRes;

import com.syvonix.lib.applet.externallib.wheel.WheelView;

import java.util.List;

import pickerkit.support.core.common.widget.components.picker.listener.LinkageListener;

/**
 * Three linked wheels side by side: the second shows what the listener gives for the first wheel's
 * row, the third what it gives for the first two. Changing a wheel refills the ones after it.
 */
public class LinkagePickerView extends LinearLayout {

    private final WheelView linkage1WheelView;
    private final WheelView linkage2WheelView;
    private final WheelView linkage3WheelView;
    /**
     * Null until setLinkageData; while it is null both refills do nothing, so the second and third
     * wheels keep whatever data they had.
     */
    private LinkageListener linkageListener;

    public LinkagePickerView(Context context) {
        this(context, null);
    }

    public LinkagePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        linkage1WheelView = addWheel(context);
        linkage2WheelView = addWheel(context);
        linkage3WheelView = addWheel(context);
        // The third wheel gets no selection listener, since no wheel follows it.
        linkage1WheelView.setOnItemSelectedListener((wheel, adapter, position) -> refillSecond());
        linkage2WheelView.setOnItemSelectedListener((wheel, adapter, position) -> refillThird());
    }

    private WheelView addWheel(Context context) {
        WheelView wheelView = new WheelView(context);
        // Zero width with weight 1 splits the row's width equally among the three wheels.
        addView(wheelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        return wheelView;
    }

    public WheelView getLinkage1WheelView() {
        return linkage1WheelView;
    }

    public WheelView getLinkage2WheelView() {
        return linkage2WheelView;
    }

    public WheelView getLinkage3WheelView() {
        return linkage3WheelView;
    }

    public void setLinkageData(List<?> firstData, LinkageListener listener) {
        linkageListener = listener;
        // WheelView.setData does not call the selection listener, so the cascade has to be started
        // by hand here.
        linkage1WheelView.setData(firstData);
        refillSecond();
    }

    public void setLevelData(List<?> firstData, LinkageListener listener) {
        setLinkageData(firstData, listener);
    }

    private void refillSecond() {
        if (linkageListener == null) {
            return;
        }
        // The second wheel keeps its old index when the new list is long enough, and otherwise its
        // last valid row.
        linkage2WheelView.setData(linkageListener.provideSecondData(linkage1WheelView.getSelectedItem()));
        refillThird();
    }

    private void refillThird() {
        if (linkageListener == null) {
            return;
        }
        linkage3WheelView.setData(linkageListener.provideThirdData(
                linkage1WheelView.getSelectedItem(), linkage2WheelView.getSelectedItem()));
    }

    public Object getLinkage1SelectedItem() {
        return linkage1WheelView.getSelectedItem();
    }

    public Object getLinkage2SelectedItem() {
        return linkage2WheelView.getSelectedItem();
    }

    public Object getLinkage3SelectedItem() {
        return linkage3WheelView.getSelectedItem();
    }

    /**
     * Each wheel is refilled before its position is set, so the index applies to the rows for the
     * new parent. With (2, 5), the second wheel first gets the rows for row 2 of the first wheel,
     * then index 5, clamped into that list. The explicit refills also cover a position that did
     * not change, where no listener fires.
     */
    public void setSelectedPositions(int first, int second, int third) {
        linkage1WheelView.selectPosition(first);
        refillSecond();
        linkage2WheelView.selectPosition(second);
        refillThird();
        linkage3WheelView.selectPosition(third);
    }

    /**
     * Selects the rows for the given items. With byText the items are texts matched against the
     * rows' texts, a row's unit suffix aside ("08" selects "08时"); otherwise they are the rows
     * themselves. An item not found leaves that wheel as it is.
     */
    public void setSelectedItems(Object first, Object second, boolean byText) {
        select(linkage1WheelView, first, byText);
        refillSecond();
        select(linkage2WheelView, second, byText);
        refillThird();
    }

    public void setSelectedItems(Object first, Object second, Object third, boolean byText) {
        setSelectedItems(first, second, byText);
        // The third item is matched only after the first two have refilled the third wheel for
        // them.
        select(linkage3WheelView, third, byText);
    }

    /**
     * Takes the first row that matches. A text match also accepts a longer row text when what
     * follows the wanted text holds no digit. Wanted "08" matches "08时" (the rest is "时") but not
     * "080" (the rest is "0"), and the search goes on. With byText a null item becomes the text
     * "null"; otherwise it matches nothing, since null rows are skipped.
     */
    private static void select(WheelView wheelView, Object item, boolean byText) {
        int index = -1;
        List<Object> data = wheelView.getData();
        for (int i = 0; i < data.size() && index < 0; i++) {
            if (byText) {
                String text = wheelView.getItemText(i);
                String wanted = String.valueOf(item);
                if (text.equals(wanted) || (text.startsWith(wanted) && !text.substring(wanted.length()).matches(".*\\d.*"))) {
                    index = i;
                }
            } else if (data.get(i) != null && data.get(i).equals(item)) {
                index = i;
            }
        }
        if (index >= 0) {
            wheelView.selectPosition(index);
        }
    }

    public void setAutoFitTextSize(boolean autoFit) {
        forEachWheel(w -> w.setAutoFitTextSize(autoFit));
    }

    public void setTextFormatter(WheelView.TextFormatter formatter) {
        forEachWheel(w -> w.setTextFormatter(formatter));
    }

    /**
     * Reads the first wheel, which matches the others as long as values are set through this view
     * and not on a wheel taken from a getter such as getLinkage2WheelView.
     */
    public int getVisibleItems() {
        return linkage1WheelView.getVisibleItems();
    }

    /**
     * Each wheel rounds an even count up, so after setVisibleItems(4) this view reports 5.
     */
    public void setVisibleItems(int visibleItems) {
        forEachWheel(w -> w.setVisibleItems(visibleItems));
    }

    public float getTextSize() {
        return linkage1WheelView.getTextSize();
    }

    public void setTextSize(float textSize) {
        forEachWheel(w -> w.setTextSize(textSize));
    }

    public boolean isCurved() {
        return linkage1WheelView.isCurved();
    }

    public void setCurved(boolean curved) {
        forEachWheel(w -> w.setCurved(curved));
    }

    public void setSelectedTextColorRes(@ColorRes int colorRes) {
        forEachWheel(w -> w.setSelectedTextColorRes(colorRes));
    }

    public void setNormalTextColorRes(@ColorRes int colorRes) {
        forEachWheel(w -> w.setNormalTextColorRes(colorRes));
    }

    public boolean getShowDivider() {
        return linkage1WheelView.getShowDivider();
    }

    public void setShowDivider(boolean showDivider) {
        forEachWheel(w -> w.setShowDivider(showDivider));
    }

    public void setDividerColorRes(@ColorRes int colorRes) {
        forEachWheel(w -> w.setDividerColorRes(colorRes));
    }

    public float getDividerHeight() {
        return linkage1WheelView.getDividerHeight();
    }

    public void setDividerHeight(float dividerHeight) {
        forEachWheel(w -> w.setDividerHeight(dividerHeight));
    }

    public float getLineSpacing() {
        return linkage1WheelView.getLineSpacing();
    }

    public void setLineSpacing(float lineSpacing) {
        forEachWheel(w -> w.setLineSpacing(lineSpacing));
    }

    private interface WheelAction {
        void apply(WheelView wheelView);
    }

    /**
     * Applies the action to the wheels in order, first to third.
     */
    private void forEachWheel(WheelAction action) {
        action.apply(linkage1WheelView);
        action.apply(linkage2WheelView);
        action.apply(linkage3WheelView);
    }
}
