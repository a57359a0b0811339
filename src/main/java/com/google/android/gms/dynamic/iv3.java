package com.google.android.gms.dynamic;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;

/**
 * advrecyclerview's item animator for draggable lists, as the screens hold it.
 */
public class iv3 extends DraggableItemAnimator {
}
