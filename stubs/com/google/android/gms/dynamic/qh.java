package com.google.android.gms.dynamic;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

/**
 * Stand-in for the text-drawable library (not served here): a round drawable of one colour with
 * a short text, such as a contact's first letter, in its middle.
 */
public class qh extends ShapeDrawable {
    public Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    public String c;

    public qh(String text, int color, int textColor) {
        super(new OvalShape());
        getPaint().setColor(color);
        // No size of its own: it is drawn at the size of its view, as a shape without a size is.
        setIntrinsicWidth(-1);
        setIntrinsicHeight(-1);
        a.setColor(textColor);
        a.setTextAlign(Paint.Align.CENTER);
        c = text;
    }

    public static b a() {
        return new b();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Rect bounds = getBounds();
        a.setTextSize(Math.min(bounds.width(), bounds.height()) / 2f);
        canvas.drawText(c, bounds.centerX(), bounds.centerY() - (a.descent() + a.ascent()) / 2, a);
    }

    /**
     * The builder: h the text colour, k whether the text is upper-cased.
     */
    public static class b {
        public int h = Color.WHITE;
        public boolean k;

        public qh a(String text, int color) {
            return new qh(k ? text.toUpperCase() : text, color, h);
        }
    }
}
