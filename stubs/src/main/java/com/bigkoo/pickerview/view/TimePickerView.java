// Stand-in for Android-PickerView / WheelView (com.contrarywind, com.bigkoo.pickerview), written from this app's callers:
// year / month / day / hour / minute / second wheels (the shown ones chosen by type) within a date range.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener selectListener;
    private final OnTimeSelectChangeListener changeListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final WheelView[] wheels = new WheelView[6];
    private final int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private boolean lunarCalendar;

    public TimePickerView(Config config, OnTimeSelectListener selectListener, OnTimeSelectChangeListener changeListener,
                          boolean[] type, String[] labels, Calendar date, Calendar startDate, Calendar endDate) {
        super(config);
        this.selectListener = selectListener;
        this.changeListener = changeListener;
        Calendar now = Calendar.getInstance();
        // With no start or end date given, this stub spans a hundred years either side of the
        // current year, whereas Android-PickerView defaults to 1900 through 2100.
        this.startDate = startDate != null ? startDate : yearStart(now.get(Calendar.YEAR) - 100);
        this.endDate = endDate != null ? endDate : yearStart(now.get(Calendar.YEAR) + 100);
        OnItemSelectedListener onChange = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshDays();
                if (TimePickerView.this.changeListener != null) {
                    TimePickerView.this.changeListener.onTimeSelectChanged(getTime());
                }
            }
        };
        int[][] ranges = {
                {this.startDate.get(Calendar.YEAR), this.endDate.get(Calendar.YEAR)},
                {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            wheels[i] = addWheel(numbers(ranges[i][0], ranges[i][1]), labels != null && i < labels.length ? labels[i] : null);
            wheels[i].setOnItemSelectedListener(onChange);
            if (type != null && i < type.length && !type[i]) {
                wheels[i].setVisibility(View.GONE);
            }
        }
        setDate(date != null ? date : now);
    }

    private static Calendar yearStart(int year) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, 0, 1);
        return calendar;
    }

    private static List<Integer> numbers(int from, int to) {
        List<Integer> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    private int value(int i) {
        Object item = wheels[i].getItems().get(wheels[i].getCurrentItem());
        return (Integer) item;
    }

    private void refreshDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, 1);
        int max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (wheels[2].getItemsCount() != max) {
            int day = wheels[2].getCurrentItem();
            wheels[2].setItems(numbers(1, max));
            wheels[2].setCurrentItem(Math.min(day, max - 1));
        }
    }

    public void setDate(Calendar date) {
        Calendar target = date;
        if (target.before(startDate)) {
            target = startDate;
        } else if (target.after(endDate)) {
            target = endDate;
        }
        wheels[0].setCurrentItem(target.get(Calendar.YEAR) - startDate.get(Calendar.YEAR));
        wheels[1].setCurrentItem(target.get(Calendar.MONTH));
        refreshDays();
        for (int i = 2; i < 6; i++) {
            int first = (Integer) wheels[i].getItems().get(0);
            wheels[i].setCurrentItem(target.get(fields[i]) - first);
        }
    }

    /** The date the wheels show, kept inside the range. */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        if (calendar.before(startDate)) {
            return startDate.getTime();
        }
        if (calendar.after(endDate)) {
            return endDate.getTime();
        }
        return calendar.getTime();
    }

    public void setLunarCalendar(boolean lunar) {
        // This stub only stores the flag and the wheels keep showing Gregorian values, whereas
        // Android-PickerView switches its wheels to the lunar calendar.
        this.lunarCalendar = lunar;
    }

    public boolean isLunarCalendar() {
        return lunarCalendar;
    }

    @Override
    public void returnData() {
        if (selectListener != null) {
            // As in OptionsPickerView, rootView is passed here, where Android-PickerView passes
            // the view that was clicked to confirm.
            selectListener.onTimeSelect(getTime(), rootView);
        }
    }
}
