package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * RecyclerView's DefaultItemAnimator under its short name.
 */
public class pd extends DefaultItemAnimator {
}
