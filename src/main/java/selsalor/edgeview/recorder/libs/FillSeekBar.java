/*
 * Shows progress as a translucent rectangle inside a frame layout, its width a share of the bar's
 * width set by progress out of maxVal. The constructor reads a fill color and a starting progress
 * from styled attributes, then adds one FillView child at zero width and full height. setProgress
 * caps the value, works out the new width and sets it on that child. FillView draws with the paint
 * that setFillColor builds.
 */
package selsalor.edgeview.recorder.libs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.dynamic.Styleables;
import com.tools.vietbm.peopledge.R;

public class FillSeekBar extends FrameLayout {

    public FillView fillView;
    public long progress = 0;
    public double maxVal = 1.0D;

    public void setProgress(long newProgress) {
        progress = newProgress;
        // Values above maxVal are cut down to it, with maxVal cast to long: progress 7 with maxVal
        // 4.5 becomes 4.
        if (progress > maxVal)
            progress = (long) maxVal;

        // Width left unfilled; the fill gets the rest, width × progress / maxVal, in double since
        // maxVal is a double. Width 200, progress 1, maxVal 4 gives unfilledWidth 150 and a fill
        // 50 wide.
        int unfilledWidth = (int) ((getWidth()) * (1 - (progress / maxVal)));

        ViewGroup.LayoutParams params = fillView.getLayoutParams();
        if (params != null) {
            params.width = getWidth() - unfilledWidth;
        }
        // Before the bar is laid out getWidth() is 0, so the fill gets width 0; setLayoutParams
        // asks for a new layout so the new width takes effect.
        fillView.setLayoutParams(params);
    }

    public FillSeekBar(Context context, AttributeSet attr) {
        super(context, attr);
        TypedArray typedArray = context
                .getTheme()
                .obtainStyledAttributes(attr, Styleables.FillSeekBar, R.attr.fillseekbarViewStyle, 0);

        // The default color applies when the attribute is not set; setFillColor later replaces its
        // alpha.
        int fillColor = typedArray.getInt(R.styleable.FillSeekBar_fillColor, 0x99009688);
        progress = typedArray.getInt(R.styleable.FillSeekBar_fillProgress, 0);

        typedArray.recycle();

        fillView = new FillView(context, null);
        fillView.setFillColor(fillColor);
        // Width 0 and height MATCH_PARENT, so the fill stays empty until setProgress sizes it; the
        // progress read above is stored but not drawn here.
        addView(fillView, 0, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void setMaxVal(double maxVal) {
        // Only stores the bound; the fill width changes on the next setProgress call.
        this.maxVal = maxVal;
    }

    public static class FillView extends View {
        public Paint paint;

        public FillView(Context context, AttributeSet attr) {
            super(context, attr, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            setLayoutParams(params);
        }

        public void setFillColor(int color) {
            // paint is null until this runs, so it must run before the first onDraw, as the
            // FillSeekBar constructor ensures.
            paint = new Paint();
            paint.setColor(color);
            // Alpha 125 of 255 replaces the color's own alpha, so every fill gets the same
            // translucency.
            paint.setAlpha(125);
            paint.setStyle(Paint.Style.FILL);
            paint.setAntiAlias(true);
        }

        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawRect(getLeft(), 0, getWidth(), getBottom(), paint);
        }

    }

}
