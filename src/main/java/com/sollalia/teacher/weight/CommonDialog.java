/*
 * Builds its whole layout in code: a bold centred title, a message with vertical padding, and a
 * row in which the negative and positive buttons share the width equally. The setters return the
 * dialog, so calls can be chained before show(). Button clicks are forwarded to the
 * OnClickBottomListener; neither button dismisses the dialog itself, so the listener has to do
 * that.
 */
package com.sollalia.teacher.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and a negative and a positive button.
 */
public class CommonDialog extends Dialog {
    private final TextView titleTv;
    private final TextView messageTv;
    private final Button negtiveBn;
    private final Button positiveBn;
    private OnClickBottomListener onClickBottomListener;

    public CommonDialog(Context context) {
        super(context);
        // Must come before setContentView, since window features can only be requested before
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels, e.g. 48 px at density 3.0, used for the outer padding and for
        // the gap above and below the message.
        int p = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(p, p, p, p);
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        messageTv = new TextView(context);
        messageTv.setPadding(0, p, 0, p);
        negtiveBn = new Button(context);
        positiveBn = new Button(context);
        LinearLayout bottom = new LinearLayout(context);
        // Width 0 with weight 1 on each button splits the row evenly; when the negative button is
        // GONE, the positive one takes the whole row.
        bottom.addView(negtiveBn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(positiveBn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(titleTv);
        root.addView(messageTv);
        root.addView(bottom);
        setContentView(root);
        negtiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnClickBottomListener must be called before the dialog is shown, or a click
                // throws a NullPointerException.
                onClickBottomListener.onNegativeClick();
            }
        });
        positiveBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBottomListener.onPositiveClick();
            }
        });
    }

    public CommonDialog setTitle(String title) {
        titleTv.setText(title);
        return this;
    }

    public CommonDialog setNegtive(String negtive) {
        negtiveBn.setText(negtive);
        return this;
    }

    public CommonDialog setPositive(String positive) {
        positiveBn.setText(positive);
        return this;
    }

    /**
     * A single dialog shows the positive button only.
     */
    public CommonDialog setSingle(boolean single) {
        negtiveBn.setVisibility(single ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonDialog setOnClickBottomListener(OnClickBottomListener onClickBottomListener) {
        this.onClickBottomListener = onClickBottomListener;
        return this;
    }

    /**
     * Gives callers the message view for its text and style, since there is no setter for the
     * message.
     */
    public TextView getMessageTv() {
        return messageTv;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegativeClick();
    }
}
