/*
 * Dialog subclass whose nested builder holds the dialog in b, the two button listeners g and h,
 * and the optional never-show callback i. Both button handlers go through the four-argument a():
 * it fires the callback when the box is ticked, dismisses the dialog and then calls the chosen
 * listener with the matching button constant.
 */
package com.google.android.gms.dynamic;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * The rating dialog; its builder a holds the texts, the two buttons' listeners and the
 * "don't ask again" callback.
 */
public class n74 extends Dialog {
    public n74(Context context) {
        super(context);
    }

    public static class a {
        public Context a;
        public n74 b;
        public String c;
        public String d;
        public String e;
        public String f;
        public DialogInterface.OnClickListener g;
        public DialogInterface.OnClickListener h;
        public NeverShowAgainListener i;

        public a(Context context) {
            a = context;
        }

        /**
         * The confirm button: closes the dialog and calls the positive listener.
         */
        public void a(RatingBar ratingBar, AppCompatCheckBox showAgain, View button) {
            // b must already hold the dialog when a button is pressed, because the shared handler
            // dismisses it.
            a(showAgain, b, DialogInterface.BUTTON_POSITIVE, g);
        }

        /**
         * The cancel button: closes the dialog and calls the negative listener.
         */
        public void a(AppCompatCheckBox showAgain, View button) {
            a(showAgain, b, DialogInterface.BUTTON_NEGATIVE, h);
        }

        public void a(AppCompatCheckBox showAgain, n74 dialog, int which, DialogInterface.OnClickListener listener) {
            // The callback runs only when the box is ticked and a callback was set; i may stay
            // null.
            if (showAgain.isChecked() && i != null) {
                i.a();
            }
            // The dialog is already gone when the listener runs; a null listener would throw at
            // that point.
            dialog.dismiss();
            listener.onClick(dialog, which);
        }
    }
}
