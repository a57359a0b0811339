package com.google.android.gms.dynamic;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

/**
 * The advrecyclerview drag-and-drop manager under its short name.
 */
public class gw3 extends RecyclerViewDragDropManager {
}
