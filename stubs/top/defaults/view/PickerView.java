// Stand-in for top.defaults PickerView: a wheel of items, here on the platform NumberPicker.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Built on the platform NumberPicker, so the wheel's drawing, scrolling and flinging are
 * NumberPicker's own, unlike the library's PickerView, which is a View that draws its items
 * itself.
 */
public class PickerView extends NumberPicker {
    private final List<PickerItem> items = new ArrayList<>();

    public PickerView(Context context) {
        super(context);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public <T extends PickerItem> void setItems(List<T> list, OnItemSelectedListener<T> listener) {
        items.clear();
        items.addAll(list);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = items.get(i).getText();
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            setDisplayedValues(labels);
        }
        setValue(0);
        setWrapSelectorWheel(false);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < list.size()) {
                listener.onItemSelected(list.get(newVal));
            }
        });
    }

    /** The item shown in the middle, or null when there are none. */
    public <T extends PickerItem> T getSelectedItem(Class<T> cls) {
        if (items.isEmpty()) {
            return null;
        }
        return cls.cast(items.get(getValue()));
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
