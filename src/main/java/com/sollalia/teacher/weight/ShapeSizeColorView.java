/*
 * Draws one centred mark: a "T" when text is on, otherwise a square, a circle or a small dot,
 * either outlined or filled according to the shape value. Each setter stores its value and calls
 * invalidate, so onDraw reads the latest shape, colour, size and text flag from the fields and the
 * shared paint.
 */
package com.sollalia.teacher.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the whiteboard's current mark: the shape (the board's tool type) or a "T" for text,
 * in the current colour; the text size sets the "T"'s size.
 */
public class ShapeSizeColorView extends View {
    /**
     * These shape values get their own mark. Any other value, such as the initial 1, draws a
     * filled dot of half the radius.
     */
    public static final int SHAPE_CIRCLE = 5;
    public static final int SHAPE_REACT = 6;
    public static final int SHAPE_CIRCLE_FILL = 7;
    public static final int SHAPE_REACT_FILL = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixels per dp. The stroke width and the text size are given in dp and scaled by this value.
     */
    private final float density = getResources().getDisplayMetrics().density;
    private int shape = 1;
    /**
     * Text size in tenths of a dp, so the default 320 gives a 32 dp "T".
     */
    private int size = 320;
    private boolean text;

    public ShapeSizeColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(2 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setShape(int shape) {
        this.shape = shape;
        invalidate();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setSize(int size) {
        this.size = size;
        invalidate();
    }

    public void setText(boolean text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is two thirds of half the shorter side. A 90 by 60 view gives centre (45, 30) and r
        // 20, so the square spans 25 to 65 across and 10 to 50 down.
        float x = getWidth() / 2f, y = getHeight() / 2f, r = Math.min(x, y) * 2 / 3;
        // Only the two outline shapes are stroked. The "T", the filled shapes and the dot are all
        // filled.
        paint.setStyle(!text && (shape == SHAPE_REACT || shape == SHAPE_CIRCLE) ? Paint.Style.STROKE : Paint.Style.FILL);
        if (text) {
            // The size is capped at the view height: size 320 at density 2 asks for 64 px, which a
            // 60 px tall view cuts to 60.
            paint.setTextSize(Math.min(getHeight(), size / 10f * density));
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyph is centred on y.
            canvas.drawText("T", x, y - (paint.ascent() + paint.descent()) / 2, paint);
        } else if (shape == SHAPE_REACT || shape == SHAPE_REACT_FILL) {
            canvas.drawRect(x - r, y - r, x + r, y + r, paint);
        } else {
            // a circle, or the pen's dot
            canvas.drawCircle(x, y, shape == SHAPE_CIRCLE || shape == SHAPE_CIRCLE_FILL ? r : r / 2, paint);
        }
    }
}
