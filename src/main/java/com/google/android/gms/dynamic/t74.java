package com.google.android.gms.dynamic;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the app's lists.
 */
public class t74 extends DefaultItemAnimator {
}
