/*
 * Keeps its own reference to whatever listener is set, so setCheckedNoEvent can detach it, change
 * the checked state and put the same listener back. Plain setChecked still notifies as usual.
 */
package com.sollalia.teacher.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * A switch whose state can also be set without telling the listener.
 */
public class SwitchButton extends Switch {
    private OnCheckedChangeListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setCheckedNoEvent(boolean checked) {
        // The listener must be removed first, because setChecked calls the attached listener and
        // would otherwise report the change.
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
