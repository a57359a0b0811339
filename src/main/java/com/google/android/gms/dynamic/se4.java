/*
 * The flip happens once, in the constructor, not in an animator callback; no callback is
 * overridden, so each morph needs its own listener.
 */
package com.google.android.gms.dynamic;

import android.animation.AnimatorListenerAdapter;

/**
 * Flips the play/pause icon's state as its morph is set up, so a change that comes during the
 * morph is compared with the state the icon is heading to.
 */
public class se4 extends AnimatorListenerAdapter {
    public final re4 a;

    public se4(re4 drawable) {
        a = drawable;
        a.k = !a.k;
    }
}
