package com.google.android.gms.dynamic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Flips the play/pause icon's state when its morph ends.
 */
public class se4 extends AnimatorListenerAdapter {
    public final re4 a;

    public se4(re4 drawable) {
        a = drawable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        a.k = !a.k;
    }
}
