// Stand-in for Android-PickerView (com.bigkoo.pickerview): a date picker (platform DatePicker) within a date range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private final OnTimeSelectListener listener;
    private final DatePicker picker;
    private final Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, int layoutRes, CustomListener customListener,
                          boolean cancelable, Calendar date, Calendar start, Calendar end) {
        super(context, layoutRes, customListener, cancelable);
        this.listener = listener;
        this.date = date == null ? Calendar.getInstance() : (Calendar) date.clone();
        picker = new DatePicker(context);
        if (start != null) picker.setMinDate(start.getTimeInMillis());
        if (end != null) picker.setMaxDate(end.getTimeInMillis());
        picker.updateDate(this.date.get(Calendar.YEAR), this.date.get(Calendar.MONTH),
                this.date.get(Calendar.DAY_OF_MONTH));
        addPicker(picker);
    }

    @Override
    public void returnData() {
        if (listener != null) {
            Calendar c = (Calendar) date.clone();
            // Only year, month and day come from the platform DatePicker, so the time of day stays
            // that of the starting date. Android-PickerView can also pick hours, minutes and
            // seconds.
            c.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            listener.onTimeSelect(c.getTime(), customView);
        }
    }
}
