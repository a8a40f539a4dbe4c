package com.sollalia.teacher.weight;

import android.text.style.ClickableSpan;
import android.view.View;

/**
 * A clickable piece of text (named by text) that hands the click to listener.
 */
public class MyClickableSpan extends ClickableSpan {
    private final View.OnClickListener listener;

    public MyClickableSpan(String text, View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        listener.onClick(widget);
    }
}
