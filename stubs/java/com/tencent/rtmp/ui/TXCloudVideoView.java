// Stand-in for the TRTC video view: a plain view that shows the id of the user it renders.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TXCloudVideoView extends FrameLayout {
    private final TextView label;
    private String userId;
    private boolean rendering;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setUserId(String userId) {
        this.userId = userId;
        render(rendering);
    }

    public String getUserId() {
        return userId;
    }

    /** Called by TRTCCloud when it starts or stops rendering a video here. */
    public void render(boolean on) {
        rendering = on;
        label.setText(on && userId != null ? userId : "");
        setBackgroundColor(on ? 0xFF263238 : Color.TRANSPARENT);
    }

    public boolean isRendering() {
        return rendering;
    }
}
