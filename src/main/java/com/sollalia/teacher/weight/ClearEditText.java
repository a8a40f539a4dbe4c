/*
 * Keeps the right compound drawable in step with the text: a watcher calls updateClear after every
 * change, and onTouchEvent treats a finger lifted over the right padding as a tap on the icon.
 */
package com.sollalia.teacher.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An edit text that shows a clear icon at its end while it holds text; a tap on the icon clears it.
 */
public class ClearEditText extends EditText {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // The icon is sized to one text line; setCompoundDrawables needs bounds set beforehand.
        clear.setBounds(0, 0, getLineHeight(), getLineHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text set by setText also passes through here, so changes made in code show or
                // hide the icon too.
                updateClear();
            }
        });
        updateClear();
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        // The left, top and bottom drawables are kept; only the right slot changes.
        setCompoundDrawables(d[0], d[1], length() > 0 ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is the total right padding, which includes the icon, measured from the
        // view's right edge. It applies only while there is text, because the icon is hidden
        // otherwise.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0 && event.getX() >= getWidth() - getTotalPaddingRight()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
