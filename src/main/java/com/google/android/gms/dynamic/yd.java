/*
 * Supplies edge positions and sizes along the horizontal axis for views managed by the layout
 * manager in a, taking margins into account. The left and right margins apply to the main axis and
 * the top and bottom margins to the cross axis.
 */
package com.google.android.gms.dynamic;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class yd extends ae {
  public yd(RecyclerView.LayoutManager layoutManager) {
    super(layoutManager, null);
  }

  @Override
  public int a() {
    return a.r();
  }

  @Override
  public int a(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // End edge: a.i(view) plus the right margin.
    return a.i(view) + ((ViewGroup.MarginLayoutParams) params).rightMargin;
  }

  @Override
  public void a(int offset) {
    a.e(offset);
  }

  @Override
  public int b() {
    return a.r() - a.o();
  }

  @Override
  public int b(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Main-axis size including both horizontal margins; for example 100 plus margins of 8 and 12
    // gives 120.
    return a.h(view) + ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params)
        .rightMargin;
  }

  @Override
  public int c() {
    return a.o();
  }

  @Override
  public int c(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    return a.g(view) + ((ViewGroup.MarginLayoutParams) params).topMargin + ((ViewGroup.MarginLayoutParams) params)
        .bottomMargin;
  }

  @Override
  public int d() {
    return a.s();
  }

  @Override
  public int d(View view) {
    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
    // Start edge: a.f(view) minus the left margin.
    return a.f(view) - ((ViewGroup.MarginLayoutParams) params).leftMargin;
  }

  @Override
  public int e() {
    return a.i();
  }

  @Override
  public int e(View view) {
    // Passing true includes item decoration insets in the bounding box written into c.
    a.getTransformedBoundingBox(view, true, c);
    return c.right;
  }

  @Override
  public int f() {
    return a.n();
  }

  @Override
  public int f(View view) {
    a.getTransformedBoundingBox(view, true, c);
    return c.left;
  }

  @Override
  public int g() {
    // Space left after subtracting a.n() and a.o(); for example 1000 - 16 - 24 gives 960.
    return a.r() - a.n() - a.o();
  }
}
