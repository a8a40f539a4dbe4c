package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the chat kit's title bar: a back button on the left and the title.
 */
public class TitleBarLayout extends LinearLayout {
    private final TextView mLeft;
    private final TextView mTitle;

    /**
     * This stub has only a back control and a title; the real title bar also has right-side
     * buttons.
     */
    public TitleBarLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER_VERTICAL);
        mLeft = new TextView(context);
        mLeft.setText("<");
        mLeft.setPadding(40, 30, 40, 30);
        mTitle = new TextView(context);
        addView(mLeft);
        addView(mTitle);
    }

    public void setOnLeftClickListener(View.OnClickListener listener) {
        mLeft.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }
}
