/*
 * Slider listener that copies every new progress value into the screen's vibrationStrength field
 * and shows it as text, so 120 reads "120 ms". fromUser is ignored, so changes made in code update
 * both as well.
 */
package com.google.android.gms.dynamic;

import android.widget.SeekBar;
import android.widget.TextView;

import com.tools.vietbm.peopledge.activity.WaitingSettingsActivity;

/**
 * The vibration-strength slider: keeps the screen's value and its "N ms" label in step.
 */
public class b34 implements SeekBar.OnSeekBarChangeListener {
    public WaitingSettingsActivity a;
    public TextView b;

    public b34(WaitingSettingsActivity activity, TextView label) {
        a = activity;
        b = label;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        a.vibrationStrength = progress;
        b.setText(progress + " ms");
    }

    /**
     * No handling is needed at the start or end of a drag, because every change is already
     * applied.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
