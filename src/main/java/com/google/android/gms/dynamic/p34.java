/*
 * The transformer is chosen by a: only the page in the sinking range is changed, while other pages
 * show fully, or hide once they are a full page or more away.
 */
package com.google.android.gms.dynamic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page changes of the edge pager: the next page slides over the current one (right edge), or the
 * current page sinks back as the next slides in (left edge).
 */
public class p34 implements ViewPager.PageTransformer {
    public a b;

    public enum a {
        SLIDE_OVER,
        DEPTH
    }

    public p34(a type) {
        b = type;
    }

    @Override
    public void transformPage(View page, float position) {
        // DEPTH changes the page to the right of centre (position 0 to 1), and SLIDE_OVER changes
        // the page to the left of it (-1 to 0).
        boolean sinking = b == a.DEPTH ? position > 0 && position < 1 : position < 0 && position > -1;
        float offset = Math.abs(position);
        page.setAlpha(offset >= 1 ? 0f : sinking ? 1 - offset : 1f);
        // Shifting by -position times the width cancels the page's own scroll, so it stays in
        // place; for example, position 0.5 gives alpha 0.5 and scale 0.75 + 0.125 = 0.875.
        page.setTranslationX(sinking ? -position * page.getWidth() : 0f);
        float scale = sinking ? 0.75f + 0.25f * (1 - offset) : 1f;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
