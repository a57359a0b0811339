package com.google.android.gms.dynamic;

/**
 * advrecyclerview's DraggableItemAnimator under the short name that the screens create it by.
 */
public class hv3 extends iv3 {
}
