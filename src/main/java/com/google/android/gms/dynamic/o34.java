/*
 * Wraps a ViewPager listener. a() maps adapter slots to real pages for every forwarded call, and
 * onPageScrollStateChanged jumps from a copy slot to its real twin, without animation, once
 * scrolling stops.
 */
package com.google.android.gms.dynamic;

import androidx.viewpager.widget.ViewPager;

/**
 * Page listener of a wrap-around pager: with more than one page the adapter adds a copy of the
 * last page before the first and of the first after the last, so slots 1..n are pages 0..n-1.
 * The inner listener gets page numbers, and a copy slot jumps to its real page once the pager
 * is idle.
 */
public class o34 implements ViewPager.OnPageChangeListener {
    public ViewPager a;
    public ViewPager.OnPageChangeListener b;

    public o34(ViewPager viewPager, ViewPager.OnPageChangeListener listener) {
        a = viewPager;
        b = listener;
    }

    public int a(int slot) {
        // A missing adapter counts as zero pages; with 0 or 1 pages there are no copies, so slots
        // pass through unchanged.
        int count = a.getAdapter() == null ? 0 : a.getAdapter().getCount();
        if (count <= 1) {
            return slot;
        }
        // Example with 3 pages and a count of 5: slot 0 (the copy of the last page) gives 2, slot
        // 4 (the copy of the first page) gives 0, and slot 2 gives 1.
        if (slot == 0) {
            return count - 3;
        }
        if (slot == count - 1) {
            return 0;
        }
        return slot - 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        b.onPageScrolled(a(position), positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        b.onPageSelected(a(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        int count = a.getAdapter() == null ? 0 : a.getAdapter().getCount();
        if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
            if (a.getCurrentItem() == 0) {
                // Passing false turns off the smooth scroll, so the swap is not seen; with a count
                // of 5, slot 0 jumps to 3 and slot 4 jumps to 1.
                a.setCurrentItem(count - 2, false);
            } else if (a.getCurrentItem() == count - 1) {
                a.setCurrentItem(1, false);
            }
        }
        // The inner listener gets the state only after the jump has been requested.
        b.onPageScrollStateChanged(state);
    }
}
