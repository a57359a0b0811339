/*
 * The icon is drawn as two four-corner shapes whose corners move in a straight line from PLAY to
 * PAUSE as j goes from 0 to 1. The Property l lets an ObjectAnimator drive j and redraw on every
 * step. k only records the state and is flipped by se4; draw never reads it.
 */
package com.google.android.gms.dynamic;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Property;

/**
 * The play/pause icon: at progress j 0 a play triangle, at 1 two pause bars, morphing between
 * them. k tells whether it stands for playing.
 */
public class re4 extends Drawable {
    /**
     * set calls invalidateSelf, so each animation frame draws the new shape.
     */
    public static final Property<re4, Float> l = new Property<re4, Float>(Float.class, "progress") {
        @Override
        public Float get(re4 drawable) {
            return drawable.j;
        }

        @Override
        public void set(re4 drawable, Float value) {
            drawable.j = value;
            drawable.invalidateSelf();
        }
    };
    /**
     * Corners of the two halves, x then y in units of the icon's size from its centre: play
     * first, then pause.
     */
    public static final float[] PLAY = {-.5f, -.5f, 0, -.25f, 0, .25f, -.5f, .5f, 0, -.25f, .5f, 0, .5f, 0, 0, .25f};
    /**
     * Same layout as PLAY: 16 values, eight corners as x,y pairs, the first four for one half.
     */
    public static final float[] PAUSE = {-.5f, -.5f, -.17f, -.5f, -.17f, .5f, -.5f, .5f, .17f, -.5f, .5f, -.5f, .5f, .5f, .17f, .5f};
    public final Paint a = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path b = new Path();
    public float j;
    public boolean k;

    public re4(int tint) {
        a.setColor(tint);
        a.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The corners span from -0.5 to 0.5, so the icon spans 0.4 of the shorter side; with 100
        // by 60 bounds, size is 24.
        float size = Math.min(bounds.width(), bounds.height()) * 0.4f;
        b.reset();
        for (int i = 0; i < 16; i += 2) {
            // Linear blend of the two tables: with j 0.5, corner two's x is 0 + (-0.17 - 0) * 0.5
            // = -0.085 of size.
            float x = bounds.exactCenterX() + size * (PLAY[i] + (PAUSE[i] - PLAY[i]) * j);
            float y = bounds.exactCenterY() + size * (PLAY[i + 1] + (PAUSE[i + 1] - PLAY[i + 1]) * j);
            // i is 0 or 8 at the first corner of each half, so the path gets two separate
            // four-corner shapes; the fill closes each one.
            if (i % 8 == 0) {
                b.moveTo(x, y);
            } else {
                b.lineTo(x, y);
            }
        }
        canvas.drawPath(b, a);
    }

    @Override
    public void setAlpha(int alpha) {
        a.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        a.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        // Anti-aliased edges and the empty space around the shapes are partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
