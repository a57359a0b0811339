/*
 * A view that strokes a rounded rectangle around its bounds with a linear gradient and animates it
 * by sliding the gradient across the view. The constructor reads its settings through l04.a and
 * registers a broadcast receiver that later changes the shared fields and the animator. onDraw
 * reads those fields on each frame. A repeating ValueAnimator from -2.5 to 5.0 calls
 * onAnimationUpdate, which rebuilds the gradient and invalidates the view. startAnimation and
 * stopAnimation start or cancel that animator and show or hide the view. The receiver stays
 * registered until unregisterReceivers runs or the unregister action arrives.
 */
package com.google.android.gms.dynamic;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BaseInterpolator;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;

public class EdgeLightingView extends View implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    public Context context;

    public q34 settings;

    public static final String TAG = EdgeLightingView.class.getSimpleName();
    /**
     * These are the gradient colour stops, and positions gives each colour's place along the
     * gradient. The two arrays must stay the same length, since LinearGradient rejects mismatched
     * arrays, and setColors replaces both together.
     */
    public int[] colors = {-59803, -3186, -14562, -6989057, -11554305, -12189876};
    public float[] positions = {0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f};
    public ValueAnimator animator;
    /**
     * The animator runs for duration * speed milliseconds, where speed is 10 for type 2 and 100
     * otherwise. A duration of 50 therefore gives 5000 ms, or 500 ms for type 2.
     */
    public int duration;
    public int speed;
    public float strokeSize;
    public int style;
    /**
     * Chooses the gradient tile mode in onAnimationUpdate: 0 is repeat, 1 mirror and 2 clamp. Any
     * other value leaves the last gradient in place.
     */
    public int type;
    public float cornerRadius;
    /**
     * This is null until the first animation update, so before then onDraw strokes with the
     * paint's plain black colour.
     */
    public LinearGradient gradient;
    public Paint paint;
    public RectF bounds;

    public BroadcastReceiver colorReceiver = new BroadcastReceiver() {

        @Override
        @SuppressLint("StaticFieldLeak")
        public void onReceive(Context receiverContext, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Cleared by the cases whose change needs no redraw here: duration changes only
                // reach the animator, and setColors already invalidates.
                boolean updateView = true;

                switch (action) {
                    case "ACTION_UNREGISTER_ALL_CUSTOM_VIEW":
                        unregisterReceivers();
                        return;
                    case "EDGE_LIGHTING_TYPE":
                        type = l04.a(settings, "EDGE_LIGHTING_TYPE", 0);

                        // The type also sets the speed factor, so the animator duration is
                        // recomputed from the current duration.
                        if(type != 2) {
                            speed = 100;
                        } else {
                            speed = 10;
                        }

                        animator.setDuration((long) (duration * speed));
                        updateView = false;
                        break;
                    case "EDGE_LIGHTING_STYLE":
                        style = l04.a(settings, "EDGE_LIGHTING_STYLE", 1);
                        // The style only changes the animator's interpolator, so the method
                        // returns without a redraw.
                        setLightingStyle(style);
                        return;
                    case "EDGE_LIGHTING_SIZE":
                        // onDraw applies the stroke width from this field on each draw, so the
                        // invalidate below is enough to show it.
                        strokeSize = l04.a(settings, "EDGE_LIGHTING_SIZE", 30);
                        break;
                    case "EDGE_LIGHTING_CORNER":
                        cornerRadius = l04.a(settings, "EDGE_LIGHTING_CORNER", 69);
                        break;
                    case "EDGE_LIGHTING_DURATION":
                        duration = l04.a(settings, "EDGE_LIGHTING_DURATION", 50);

                        // Same speed rule as the type case, applied to the newly read duration.
                        if(type != 2) {
                            speed = 100;
                        } else {
                            speed = 10;
                        }

                        animator.setDuration((long) (duration * speed));
                        updateView = false;
                        break;
                    case "EDGE_LIGHTING_UPDATE_RANGE_COLOR":
                        try {
                            // The first element is the colour count and the rest are the colours.
                            // For example, {3, a, b, c} gives three stops at 0, 0.5 and 1.
                            int[] rangeColor = intent.getExtras().getIntArray("COLOR_RANGE");

                            // A length above 2 is the minimum for a count of 2. Null extras, or a
                            // count larger than the array holds, throw an exception that the catch
                            // below prints.
                            if (rangeColor != null && rangeColor.length > 2) {
                                setColors(rangeColor);
                                Log.d(TAG, "update color range: " + rangeColor.length);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        updateView = false;
                        break;
                    default:
                        return;
                }

                if (updateView) {
                    invalidate();
                }
            }
        }
    };

    public EdgeLightingView(Context context) {
        super(context, null);

        this.context = context;

        settings = t64.d(this.context);

        bounds = new RectF();
        paint = new Paint();

        cornerRadius = l04.a(settings, "EDGE_LIGHTING_CORNER", 69);
        duration = l04.a(settings, "EDGE_LIGHTING_DURATION", 50);

        strokeSize = l04.a(settings, "EDGE_LIGHTING_SIZE", 30);
        style = l04.a(settings, "EDGE_LIGHTING_STYLE", 1);
        type = l04.a(settings, "EDGE_LIGHTING_TYPE", 0);

        registerReceivers();

        speed = 100;

        if(type == 2) {
            speed = 10;
        }

        // The range is the gradient offset in multiples of the view's width and height.
        animator = ValueAnimator.ofFloat(-2.5f, 5.0f);
        animator.setDuration((long) (duration * speed));
        // The animator must already exist here, because setLightingStyle does nothing while it is
        // null.
        setLightingStyle(style);
        animator.setRepeatCount(-1);
        animator.addUpdateListener(this);
        animator.addListener(this);

        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(strokeSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // cancel() in stopAnimation also ends a running animator, so this logs on each stop.
        Log.d(TAG, "onAnimationEnd: ");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float x;
        float y;
        float value;
        Object animatedValue = animation.getAnimatedValue();

        if (animatedValue == null) {
            Log.d(TAG, "onAnimationUpdate:  cannot be cast to non-null type", null);
        }

        float width = (float) getWidth();
        float height = (float) getHeight();
        // Truncates toward zero to three decimals: 1.23456 becomes 1.234, and -0.0015 becomes
        // -0.001.
        value = ((float) ((int) (1000.0f * ((Float) animatedValue).floatValue()))) / 1000.0f;

        switch (type) {
            // The gradient line starts at value times the view size and runs one full width and
            // height further along the diagonal. For example, value 0.5 on a 200x100 view gives a
            // line from (100,50) to (300,150).
            case 0:
                x = value * width;
                y = value * height;
                gradient = new LinearGradient(x, y, x + width, y + height, colors, positions, Shader.TileMode.REPEAT);
                break;
            case 1:
                x = value * width;
                y = value * height;
                gradient = new LinearGradient(x, y, x + width, y + height, colors, positions, Shader.TileMode.MIRROR);
                break;
            case 2:
                x = value * width;
                y = value * height;
                gradient = new LinearGradient(x, y, x + width, y + height, colors, positions, Shader.TileMode.CLAMP);
                break;
        }

        invalidate();
    }

    public void registerReceivers() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("EDGE_LIGHTING_CORNER");
            intentFilter.addAction("EDGE_LIGHTING_DURATION");
            intentFilter.addAction("EDGE_LIGHTING_SIZE");
            intentFilter.addAction("EDGE_LIGHTING_STYLE");
            intentFilter.addAction("EDGE_LIGHTING_TYPE");
            intentFilter.addAction("EDGE_LIGHTING_UPDATE_RANGE_COLOR");
            intentFilter.addAction("ACTION_UNREGISTER_ALL_CUSTOM_VIEW");
            // Any failure to register is swallowed, which leaves the view without live setting
            // updates.
            context.registerReceiver(colorReceiver, intentFilter);
        } catch (Exception ignored) {
        }
    }

    public void setColors(int[] rangeColor) {
        int[] copyOfRange;

        // Counts 2 to 6 take that many colours after the header and space them evenly from 0 to 1.
        // Any other count keeps the current colours but still redraws.
        switch (rangeColor[0]) {
            case 2:
                colors = new int[]{rangeColor[1], rangeColor[2]};
                positions = new float[]{0.0f, 1.0f};
                break;
            case 3:
                colors = new int[]{rangeColor[1], rangeColor[2], rangeColor[3]};
                positions = new float[]{0.0f, 0.5f, 1.0f};
                break;
            case 4:
                copyOfRange = new int[]{rangeColor[1], rangeColor[2], rangeColor[3], rangeColor[4]};
                colors = copyOfRange;
                positions = new float[]{0.0f, 0.33f, 0.66f, 1.0f};
                break;
            case 5:
                copyOfRange = new int[]{rangeColor[1], rangeColor[2], rangeColor[3], rangeColor[4], rangeColor[5]};
                colors = copyOfRange;
                positions = new float[]{0.0f, 0.25f, 0.5f, 0.75f, 1.0f};
                break;
            case 6:
                copyOfRange = new int[]{rangeColor[1], rangeColor[2], rangeColor[3], rangeColor[4], rangeColor[5], rangeColor[6]};
                colors = copyOfRange;
                positions = new float[]{0.0f, 0.2f, 0.4f, 0.6f, 0.8f, 1.0f};
                break;
        }
        invalidate();
    }

    public void startAnimation() {
        if (animator != null) {
            animator.start();
        }
        setVisibility(VISIBLE);
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        setVisibility(GONE);
    }

    public void unregisterReceivers() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // a second call does nothing.
            context.unregisterReceiver(colorReceiver);
        } catch (IllegalArgumentException ignored) {
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        bounds.setEmpty();
        paint.setStrokeWidth(strokeSize);
        paint.setShader(gradient);
        // The stroke is centred on the edge of the view's measured rectangle.
        bounds.set(0.0f, 0.0f, (float) getMeasuredWidth(), (float) getMeasuredHeight());
        canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        // With the shader cleared, the rings below are drawn in the paint's black colour.
        paint.setShader(null);
        paint.setStrokeWidth(strokeSize);

        // Fill the gap outside the rounded corners with growing black outlines
        float halfStroke = strokeSize / 2.0f;
        // Each ring i is larger by i half-strokes on every side. For example, radius 69 and size
        // 30 give a count of 2, so only ring 1 is drawn, 15 px larger on each side.
        int count = (int) (cornerRadius / strokeSize);
        int i = 1;
        while (i < count) {
            bounds.set(-halfStroke * ((float) i), -halfStroke * ((float) i),
                    ((float) getMeasuredWidth()) + (((float) i) * halfStroke),
                    ((float) getMeasuredHeight()) + (((float) i) * halfStroke));
            canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            i++;
        }
    }

    public void setLightingStyle(int i) {
        BaseInterpolator bounceInterpolator;
        if (animator != null) {
            // 1 is linear, 2 accelerate, 3 bounce, 4 overshoot and 5 decelerate. Any other value
            // returns and keeps the current interpolator.
            switch (i) {
                case 5:
                    bounceInterpolator = new DecelerateInterpolator();
                    break;
                case 4:
                    bounceInterpolator = new OvershootInterpolator();
                    break;
                case 3:
                    bounceInterpolator = new BounceInterpolator();
                    break;
                case 2:
                    bounceInterpolator = new AccelerateInterpolator();
                    break;
                case 1:
                    bounceInterpolator = new LinearInterpolator();
                    break;
                default:
                    return;
            }
            animator.setInterpolator(bounceInterpolator);
        }
    }
}
