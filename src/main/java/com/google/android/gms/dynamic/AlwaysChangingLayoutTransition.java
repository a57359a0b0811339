/*
 * Layout transition that says a layout change is under way each time it is asked, whatever the
 * real state.
 */
package com.google.android.gms.dynamic;

import android.animation.LayoutTransition;

public final class AlwaysChangingLayoutTransition extends LayoutTransition {
    @Override // android.animation.LayoutTransition
    public boolean isChangingLayout() {
        return true;
    }
}
