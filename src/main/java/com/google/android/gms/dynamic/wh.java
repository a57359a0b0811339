package com.google.android.gms.dynamic;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide under its short name.
 */
public class wh {
    public static RequestManager c(Context context) {
        return Glide.with(context);
    }
}
