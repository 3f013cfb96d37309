// Stand-in for top.defaults DateTimePickerView: a date picker over a range, here on the platform DatePicker.
package top.defaults.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;

public class DateTimePickerView extends DatePicker {
    private int type;

    public DateTimePickerView(Context context) {
        super(context);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Which fields the picker offers; kept, the platform picker always shows year, month and day. */
    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setStartDate(Calendar start) {
        setMinDate(start.getTimeInMillis());
        if (selected().before(start)) updateDate(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
    }

    public void setEndDate(Calendar end) {
        setMaxDate(end.getTimeInMillis());
    }

    /** The chosen day, at the current time of day. */
    public Calendar getSelectedDate() {
        return selected();
    }

    private Calendar selected() {
        Calendar c = Calendar.getInstance();
        c.set(getYear(), getMonth(), getDayOfMonth());
        return c;
    }
}
