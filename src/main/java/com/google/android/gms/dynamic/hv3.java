package com.google.android.gms.dynamic;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;

/**
 * The advrecyclerview item animator for dragged lists under its short name.
 */
public class hv3 extends DraggableItemAnimator {
}
