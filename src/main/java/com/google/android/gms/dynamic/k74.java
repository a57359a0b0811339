/*
 * Resets the bar to one star whenever the rating falls below one, whether the user or code set it.
 * The setRating call fires the listener again, but 1 is not below 1, so it stops there.
 */
package com.google.android.gms.dynamic;

import android.widget.RatingBar;

/**
 * Keeps the rating dialog's bar at one star at least.
 */
public class k74 implements RatingBar.OnRatingBarChangeListener {
    public RatingBar a;

    public k74(RatingBar ratingBar) {
        a = ratingBar;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        if (rating < 1f) {
            a.setRating(1f);
        }
    }
}
