// Stand-in for the picker library's time picker: the custom layout's year, month and day wheels,
// kept within the range; each change is reported to the listener. Shown inside the decor view.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day"};
    private final ViewGroup decorView;
    private final View root;
    private final WheelView[] wheels = new WheelView[3];
    private final Calendar date;
    private final Calendar start;
    private final Calendar end;
    private final OnTimeSelectChangeListener listener;

    public TimePickerView(Context context, int layoutRes, CustomListener customListener, boolean[] type, boolean cyclic,
                          Calendar date, Calendar start, Calendar end, ViewGroup decorView, OnTimeSelectChangeListener listener) {
        this.decorView = decorView;
        this.date = (Calendar) date.clone();
        this.start = start;
        this.end = end;
        this.listener = listener;
        root = LayoutInflater.from(context).inflate(layoutRes, decorView, false);
        customListener.customLayout(root);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                onWheelChanged();
            }
        };
        // Only the first three entries of type are read here, for the year, month and day wheels,
        // unlike the picker library, which also shows hour, minute and second wheels from the
        // remaining entries.
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = root.findViewById(context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName()));
            wheels[i].setVisibility(type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setWrapSelectorWheel(cyclic);
            wheels[i].setOnValueChangedListener(changed);
        }
        updateWheels();
    }

    private void onWheelChanged() {
        date.set(wheels[0].getValue(), wheels[1].getValue() - 1, 1);
        date.set(Calendar.DAY_OF_MONTH, Math.min(wheels[2].getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (date.before(start)) {
            date.setTime(start.getTime());
        } else if (date.after(end)) {
            date.setTime(end.getTime());
        }
        updateWheels();
        listener.onTimeSelectChanged(date.getTime());
    }

    /**
     * Each wheel's range follows the range and the wheels before it.
     */
    private void updateWheels() {
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        boolean startYear = year == start.get(Calendar.YEAR);
        boolean endYear = year == end.get(Calendar.YEAR);
        setWheel(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), year);
        setWheel(1, startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12, month + 1);
        setWheel(2, startYear && month == start.get(Calendar.MONTH) ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endYear && month == end.get(Calendar.MONTH) ? end.get(Calendar.DAY_OF_MONTH) : date.getActualMaximum(Calendar.DAY_OF_MONTH),
                date.get(Calendar.DAY_OF_MONTH));
    }

    private void setWheel(int i, int min, int max, int value) {
        wheels[i].setMinValue(min);
        wheels[i].setMaxValue(max);
        wheels[i].setValue(value);
    }

    /**
     * v and withAnim are ignored in this stub, which adds the view to the decor view at once,
     * unlike the picker library, which can animate the view in.
     */
    public void show(View v, boolean withAnim) {
        if (root.getParent() == null) {
            decorView.addView(root);
        }
    }

    public void dismissImmediately() {
        decorView.removeView(root);
    }
}
