package com.google.android.gms.dynamic;

/**
 * Subclasses receive each af event through a.
 */
public abstract class ue {

    public abstract void a(af event);
}
