/*
 * A one-method callback, with no arguments or result, for the rating dialog's opt-out.
 */
package com.google.android.gms.dynamic;

/**
 * Called when the user asks the rating dialog not to show again.
 */
public interface NeverShowAgainListener {
    void a();
}
