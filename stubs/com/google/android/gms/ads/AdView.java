package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.qs;
import com.google.android.gms.dynamic.ss;

/**
 * Stand-in for the ads SDK's banner view: an empty view that loads and shows nothing.
 */
public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Dropped here; the SDK's view keeps and calls its listener.
     */
    public void setAdListener(qs listener) {
    }

    public void a(ss request) {
    }
}
