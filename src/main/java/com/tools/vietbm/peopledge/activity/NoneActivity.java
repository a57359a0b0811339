/*
 * Shows, as soon as it is created, a rating dialog built by hand from an n74.a builder. The dialog
 * holds a title, a message, a rating bar preset to 4.5, the cb_show_again checkbox, and review and
 * cancel buttons. The review listener calls t64.f, writes RATING_REQUEST as true through l04.b,
 * shows a thanks toast and finishes; the cancel listener only finishes. Back presses and outside
 * touches do not close the dialog.
 */
package com.tools.vietbm.peopledge.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.gms.dynamic.k74;
import com.google.android.gms.dynamic.l04;
import com.google.android.gms.dynamic.NeverShowAgainListener;
import com.google.android.gms.dynamic.n74;
import com.google.android.gms.dynamic.q34;
import com.google.android.gms.dynamic.t64;
import com.tools.vietbm.peopledge.R;

public class NoneActivity extends AppCompatActivity {
    /**
     * Set in onCreate before the dialog is built; both RATING_REQUEST writes go through it.
     */
    public q34 preferences;

    public void showRatingDialog() {
        n74.a builder = new n74.a(this);
        builder.c = getString(R.string.app_name);
        builder.d = getString(R.string.review_sum);
        String reviewText = getResources().getString(R.string.review);
        // RATING_REQUEST is set true both here and in the NeverShowAgainListener callback below.
        // This happens before the thanks toast and finish().
        DialogInterface.OnClickListener reviewListener = (dialog, which) -> {
            t64.f(getApplicationContext());
            l04.b(preferences, "RATING_REQUEST", true);
            Toast.makeText(NoneActivity.this, getText(R.string.thanks_text), Toast.LENGTH_LONG).show();
            finish();
        };
        builder.e = reviewText;
        builder.g = reviewListener;
        String cancelText = getResources().getString(android.R.string.cancel);
        DialogInterface.OnClickListener cancelListener = (dialog, which) -> finish();
        builder.f = cancelText;
        builder.h = cancelListener;
        // builder.i holds the callback that writes RATING_REQUEST as true without finishing the
        // activity.
        builder.i = new NeverShowAgainListener() {
            @Override
            public void a() {
                l04.b(preferences, "RATING_REQUEST", true);
            }
        };

        View view = LayoutInflater.from(builder.a).inflate(R.layout.rating_dialog_2, null);
        // The dialog is created on the context in builder.a and kept in builder.b for the layout
        // and show calls below.
        builder.b = new n74(builder.a);
        TextView titleView = view.findViewById(R.id.title);
        TextView messageView = view.findViewById(R.id.message);
        TextView cancelButton = view.findViewById(R.id.cancel_btn);
        TextView confirmButton = view.findViewById(R.id.confirm_btn);
        RatingBar ratingBar = view.findViewById(R.id.rating_bar);
        AppCompatCheckBox showAgainBox = view.findViewById(R.id.cb_show_again);
        ratingBar.setRating(4.5F);
        titleView.setText(builder.c);
        messageView.setText(builder.d);
        ratingBar.setOnRatingBarChangeListener(new k74(ratingBar));
        CharSequence confirmText = builder.e;
        // Both texts come from resource strings set above, so in this method both buttons are
        // always wired.
        if (confirmText != null) {
            confirmButton.setText(confirmText);
            // The confirm handler gets the rating bar and the checkbox; the cancel handler below
            // gets only the checkbox.
            confirmButton.setOnClickListener(v -> builder.a(ratingBar, showAgainBox, v));
        }
        CharSequence dismissText = builder.f;
        if (dismissText != null) {
            cancelButton.setText(dismissText);
            cancelButton.setOnClickListener(v -> builder.a(showAgainBox, v));
        }

        // Limit the dialog to 80% of the screen height
        view.measure(-1, -2);
        int measuredHeight = view.getMeasuredHeight();
        double screenHeight = builder.a.getResources().getDisplayMetrics().heightPixels;
        // With a screen 2000 pixels tall the cap is 1600; a measured height of 1700 becomes 1600,
        // while 1200 keeps WRAP_CONTENT.
        int maxHeight = (int) (screenHeight * 0.8);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (measuredHeight >= maxHeight) {
            params.height = maxHeight;
        }
        builder.b.setContentView(view, params);
        Window window = builder.b.getWindow();
        if (window != null) {
            // Applied after setContentView so the window spans the full width, wraps its height
            // and sits centred.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        builder.b.setCancelable(false);
        builder.b.setCanceledOnTouchOutside(false);
        builder.b.show();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // preferences is assigned before showRatingDialog, so the listeners and the callback find
        // it set when they run.
        preferences = t64.d(this);
        showRatingDialog();
    }
}
