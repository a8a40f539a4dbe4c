package com.sollalia.teacher.weight;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

/**
 * A dialog without title that fills the screen's height on its right side.
 */
public class FullDialog extends Dialog {
    public FullDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        getWindow().setGravity(Gravity.END);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
    }
}
