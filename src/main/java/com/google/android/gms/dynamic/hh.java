package com.google.android.gms.dynamic;

import androidx.viewpager.widget.PagerAdapter;

/**
 * AndroidX's PagerAdapter under its short name.
 */
public abstract class hh extends PagerAdapter {
}
