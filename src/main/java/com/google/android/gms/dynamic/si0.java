/*
 * Supplies pi0's API 19 behavior: attachment comes from View.isAttachedToWindow, and new layout
 * params use -1 (MATCH_PARENT) for both width and height.
 */
package com.google.android.gms.dynamic;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;

@TargetApi(19)
public class si0 extends pi0 {
    @Override
    public final boolean a(View view) {
        return view.isAttachedToWindow();
    }

    @Override
    public final ViewGroup.LayoutParams b() {
        return new ViewGroup.LayoutParams(-1, -1);
    }
}
