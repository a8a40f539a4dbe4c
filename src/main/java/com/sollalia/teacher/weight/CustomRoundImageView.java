/*
 * Clips every draw to a rounded rectangle the size of the view, with a 6dp corner radius.
 */
package com.sollalia.teacher.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view with rounded corners.
 */
public class CustomRoundImageView extends ImageView {
    private final Path path = new Path();
    private final float radius = 6 * getResources().getDisplayMetrics().density;

    public CustomRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The one path object is reset on each draw, so it follows the current size without
        // allocating in onDraw.
        path.reset();
        path.addRoundRect(0, 0, getWidth(), getHeight(), radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw rounds only the image content; the background is drawn
        // before onDraw and stays square.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
