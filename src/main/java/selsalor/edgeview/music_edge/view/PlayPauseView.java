/*
 * Draws a square, circular play/pause button: a filled circle in the current background color,
 * with the re4 drawable drawn over it and tinted with tintColor. A toggle either runs a 200 ms
 * animation of the background color between inactiveColor and activeColor together with the
 * drawable's re4.l property, or jumps straight to the end state through applyState. The view reads
 * and writes icon.k as its playing flag. Saved state holds only that flag, and restoring it
 * rebuilds the color and icon from it. onSizeChanged supplies the drawable bounds and the circle
 * size, so the circle has zero size until layout.
 */
package selsalor.edgeview.music_edge.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.Styleables;
import com.google.android.gms.dynamic.re4;
import com.google.android.gms.dynamic.se4;

public class PlayPauseView extends FrameLayout {
    /**
     * Lets ObjectAnimator drive the background through getColor and setColor, so each animated
     * frame invalidates the view.
     */
    public static final Property<PlayPauseView, Integer> colorProperty = new Property<PlayPauseView, Integer>(Integer.class, "color") {
        public Integer get(PlayPauseView object) {
            return object.getColor();
        }

        public void set(PlayPauseView object, Integer value) {
            object.setColor(value);
        }
    };
    /**
     * activeColor and inactiveColor are fixed at construction; the one-argument constructor sets
     * both to 0, which is fully transparent in ARGB.
     */
    public final int activeColor;
    public AnimatorSet animatorSet;
    public int color;
    public final re4 icon;
    public final int inactiveColor;
    public int tintColor;
    public final Paint paint = new Paint();
    /**
     * Both stay 0 until onSizeChanged, so an onDraw before layout draws a circle of radius 0.
     */
    public int width = 0;
    public int height = 0;

    public void setPlaying(boolean playing) {
        setPlayingAnimated(playing, true);
    }

    /**
     * When icon.k already equals the requested state nothing happens, so repeated calls do not
     * restart the animation; animate only matters when the state changes.
     */
    public void setPlayingAnimated(boolean playing, boolean animate) {
        if (this.icon.k == playing) {
            return;
        }
        toggle(animate);
    }

    /**
     * Sets icon.k, icon.j and the background color together with no animation; used by the
     * non-animated toggle and by state restore.
     */
    public final void applyState(boolean playing) {
        int endColor;
        if (playing) {
            this.icon.k = true;
            this.icon.j = 1.0f;
            endColor = this.activeColor;
        } else {
            this.icon.k = false;
            this.icon.j = 0.0f;
            endColor = this.inactiveColor;
        }
        setColor(endColor);
    }

    @Override // android.view.View
    public Parcelable onSaveInstanceState() {
        Parcelable s = super.onSaveInstanceState();
        SavedState savedState = new SavedState(s);
        // Only the flag is saved; the colors come from the attributes again when the view is
        // rebuilt.
        savedState.playing = this.icon.k;
        return savedState;
    }

    public int getColor() {
        return this.color;
    }

    public static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public boolean playing;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // Reads in the same order writeToParcel writes: the super state first, then one byte,
            // where 1 gives true.
            this.playing = in.readByte() > 0;
        }

        @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeByte(this.playing ? (byte) 1 : (byte) 0);
        }
    }

    public PlayPauseView(Context context) {
        super(context);
        this.activeColor = 0;
        this.inactiveColor = 0;
        this.tintColor = Color.BLACK;
        this.icon = new re4(this.tintColor);
        init();
    }

    public PlayPauseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.PlayPauseView, 0, 0);
        try {
            // Attribute indexes 2, 1 and 0 of Styleables.PlayPauseView; the colors default to 0
            // and the tint defaults to black.
            this.activeColor = a.getColor(2, 0);
            this.inactiveColor = a.getColor(1, 0);
            this.tintColor = a.getColor(0, Color.BLACK);
        } finally {
            // Recycled in finally, so the TypedArray is returned even if a getColor call throws.
            a.recycle();
        }
        // Built after tintColor is read, so the drawable gets the attribute value.
        this.icon = new re4(this.tintColor);
        init();
    }

    public final void init() {
        // FrameLayout skips onDraw by default; without this the circle and icon would never be
        // drawn.
        setWillNotDraw(false);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        // Together with verifyDrawable, this lets the drawable's invalidateSelf redraw this view.
        this.icon.setCallback(this);
        // The background starts as activeColor until applyState or an animation changes it.
        this.color = this.activeColor;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override // android.view.View
    public boolean verifyDrawable(Drawable who) {
        return who == this.icon || super.verifyDrawable(who);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tint is applied again on each draw, so a setColorInternal change shows on the next
        // frame.
        this.icon.setColorFilter(this.tintColor, PorterDuff.Mode.SRC_ATOP);
        this.paint.setColor(this.color);
        // Example: a 200x200 view gives radius 100, centered at (100, 100).
        float radius = Math.min(this.width, this.height) / 2.0f;
        canvas.drawCircle(this.width / 2.0f, this.height / 2.0f, radius, this.paint);
        this.icon.draw(canvas);
    }

    @Override // android.view.View
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller of the offered sizes and forces a square, measured with EXACTLY.
        // Example: 300x200 becomes 200x200. The measure mode is ignored.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
    }

    @Override // android.view.View
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        applyState(savedState.playing);
        invalidate();
    }

    @Override // android.view.View
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The drawable's bounds cover the whole view, so it scales with the circle.
        this.icon.setBounds(0, 0, w, h);
        this.width = w;
        this.height = h;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and up, the oval outline with clipToOutline clips the view and its
            // children to a circle; a new provider is set on every size change.
            setOutlineProvider(new ViewOutlineProvider() {
                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                public void getOutline(View view, Outline outline) {
                    outline.setOval(0, 0, view.getWidth(), view.getHeight());
                }
            });
            setClipToOutline(true);
        }
    }

    public void toggle(boolean animate) {
        if (animate) {
            if (this.animatorSet != null) {
                // The running set is cancelled first so two animations never write the color or
                // icon at once.
                this.animatorSet.cancel();
            }
            this.animatorSet = new AnimatorSet();
            boolean playing = this.icon.k;
            // Gives only an end value, so the animator starts from the current getColor; when
            // icon.k is true it fades to inactiveColor, otherwise to activeColor.
            ObjectAnimator colorAnimator = ObjectAnimator.ofInt(this, colorProperty, new int[]{playing ? this.inactiveColor : this.activeColor});
            colorAnimator.setEvaluator(new ArgbEvaluator());
            re4 playPauseDrawable = this.icon;
            // Animates re4.l from 1 to 0 when icon.k is true, or from 0 to 1 when it is false; the
            // se4 listener receives the same drawable.
            ObjectAnimator iconAnimator = ObjectAnimator.ofFloat(playPauseDrawable, re4.l, new float[]{playPauseDrawable.k ? 1.0f : 0.0f, !playPauseDrawable.k ? 1.0f : 0.0f});
            iconAnimator.addListener(new se4(playPauseDrawable));
            this.animatorSet.setInterpolator(new DecelerateInterpolator());
            this.animatorSet.setDuration(200L);
            this.animatorSet.playTogether(new Animator[]{colorAnimator, iconAnimator});
            this.animatorSet.start();
            return;
        }
        // The non-animated path flips the state at once from the current flag.
        applyState(!this.icon.k);
        invalidate();
    }

    /**
     * Changes only the icon tint, which onDraw applies on the next draw.
     */
    public void setColorInternal(int color) {
        this.tintColor = color;
        invalidate();
    }
}
