package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * AppCompat's AppCompatResources under its short name.
 */
public class y0 {
    public static Drawable c(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }
}
