package com.google.android.gms.dynamic;

import androidx.fragment.app.FragmentManager;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;

/**
 * The colour picker dialog under its short name; it reports to the activity that shows it when
 * that activity implements rw3.
 */
public class qw3 extends ColorPickerDialog {
    public static j N() {
        return new j();
    }

    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /**
     * The builder: g the start colour, h the dialog id, i whether the alpha slider shows.
     */
    public static class j {
        public int g;
        public int h;
        public boolean i;

        public qw3 a() {
            qw3 dialog = new qw3();
            dialog.setArguments(ColorPickerDialog.newBuilder().setColor(g).setDialogId(h).setShowAlphaSlider(i).create().getArguments());
            return dialog;
        }
    }
}
