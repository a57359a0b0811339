package com.google.android.gms.dynamic;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * The colour picker's listener under its short name: a(dialogId, color) when a colour is picked,
 * a(dialogId) when the dialog closes.
 */
public interface rw3 extends ColorPickerDialogListener {
    void a(int dialogId, int color);

    void a(int dialogId);

    @Override
    default void onColorSelected(int dialogId, int color) {
        a(dialogId, color);
    }

    @Override
    default void onDialogDismissed(int dialogId) {
        a(dialogId);
    }
}
