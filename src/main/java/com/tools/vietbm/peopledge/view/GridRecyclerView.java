/*
 * Adds nothing to RecyclerView; its only constructor is the two-argument one that XML inflation
 * calls.
 */
package com.tools.vietbm.peopledge.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The RecyclerView of the settings screens' app grids.
 */
public class GridRecyclerView extends RecyclerView {
    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
