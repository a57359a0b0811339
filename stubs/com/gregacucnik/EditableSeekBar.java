package com.gregacucnik;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.tools.vietbm.peopledge.R;

/**
 * Stand-in for the EditableSeekBar library, which is not served here: a seek bar with a number
 * field beside it, between a minimum and a maximum value (the layout's esbMin and esbMax, else 0
 * and 100). Dragging reports through the listener's SeekBar callbacks; a number typed and
 * confirmed is kept within the range and reported with a(value), after a() when it was above the
 * maximum or b() when below the minimum.
 */
public class EditableSeekBar extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    public SeekBar seekBar;
    public EditText editText;
    public int minValue;
    public b listener;

    public EditableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only esbMin and esbMax are read from the layout. The library's title and starting-value
        // attributes are ignored, so the bar shows no title and starts at 0, clamped into the
        // range.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditableSeekBar);
        minValue = a.getInt(R.styleable.EditableSeekBar_esbMin, 0);
        seekBar = new SeekBar(context);
        seekBar.setMax(a.getInt(R.styleable.EditableSeekBar_esbMax, 100) - minValue);
        a.recycle();
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        editText.setEms(3);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(editText);
        seekBar.setOnSeekBarChangeListener(this);
        editText.setOnEditorActionListener((view, actionId, event) -> {
            int value;
            try {
                value = Integer.parseInt(editText.getText().toString());
            } catch (NumberFormatException e) {
                value = getValue();
            }
            if (listener != null && value > minValue + seekBar.getMax()) {
                listener.a();
            } else if (listener != null && value < minValue) {
                listener.b();
            }
            setValue(value);
            if (listener != null) {
                listener.a(getValue());
            }
            return false;
        });
        setValue(0);
    }

    public void setMaxValue(int maxValue) {
        int value = getValue();
        seekBar.setMax(maxValue - minValue);
        setValue(value);
    }

    public void setMinValue(int min) {
        int max = minValue + seekBar.getMax();
        int value = getValue();
        minValue = min;
        seekBar.setMax(max - min);
        setValue(value);
    }

    public void setValue(int value) {
        seekBar.setProgress(Math.max(0, Math.min(seekBar.getMax(), value - minValue)));
        editText.setText(String.valueOf(getValue()));
    }

    public int getValue() {
        return seekBar.getProgress() + minValue;
    }

    public void setOnEditableSeekBarChangeListener(b listener) {
        this.listener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            editText.setText(String.valueOf(getValue()));
        }
        if (listener != null) {
            listener.a(bar, getValue(), fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        if (listener != null) {
            listener.onStartTrackingTouch(bar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (listener != null) {
            listener.onStopTrackingTouch(bar);
        }
    }

    /**
     * The listener: the seek bar's own callbacks, a(value) for a confirmed typed value, a() and
     * b() for a typed value above the maximum or below the minimum.
     */
    public interface b {
        void a();

        void b();

        void a(int value);

        void a(SeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
