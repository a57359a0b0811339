/*
 * Adapts a gw delegate to the y90 interface. Getters copy the delegate's fields out one by one.
 * Calls that take views unwrap their pz argument with qz.C and then forward to a delegate method.
 * Image entries are rebuilt as q00 objects from five fields of each i10, and views held by the
 * delegate are wrapped in new qz objects, or returned as null when absent. No state is kept
 * besides the delegate.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class la0 extends y90 {
    public final gw delegate;

    public la0(gw delegate) {
        this.delegate = delegate;
    }

    @Override
    public final pz F() {
        return null;
    }

    @Override
    public final void G() {
        delegate.b();
    }

    @Override
    public final void a(pz view) {
        // The result of qz.C is cast to View, so a pz holding any other type throws
        // ClassCastException here before delegate.a() is reached.
        View nativeView = (View) qz.C(view);
        delegate.a();
    }

    @Override
    public final void a(pz nativeView, pz clickableViews, pz nonClickableViews) {
        // Both map arguments must unwrap to HashMap objects and the first argument to a View, or
        // these casts throw before delegate.c() runs.
        HashMap<String, View> clickable = (HashMap<String, View>) qz.C(clickableViews);
        HashMap<String, View> nonClickable = (HashMap<String, View>) qz.C(nonClickableViews);
        View view = (View) qz.C(nativeView);
        delegate.c();
    }

    @Override
    public final void b(pz view) {
        View nativeView = (View) qz.C(view);
        delegate.d();
    }

    @Override
    public final void c(pz view) {
        View nativeView = (View) qz.C(view);
        delegate.a(nativeView);
    }

    @Override
    public final String p() {
        return delegate.h;
    }

    @Override
    public final List t() {
        // A null image list stays null rather than becoming empty. Otherwise each entry must be an
        // i10 and is copied, in order, into a new q00 built from its fields b through f.
        List imagesList = delegate.i;
        if (imagesList == null) {
            return null;
        }

        List updatedList = new ArrayList();
        Iterator iterator = imagesList.iterator();

        while (iterator.hasNext()) {
            i10 imageInfo = (i10) iterator.next();
            updatedList.add(new q00(imageInfo.b, imageInfo.c, imageInfo.d, imageInfo.e, imageInfo.f));
        }

        return updatedList;
    }

    @Override
    public final String r() {
        return delegate.j;
    }

    @Override
    public final e10 z() {
        gt.b icon = delegate.k;
        if (icon == null) {
            return null;
        } else {
            // The stored gt.b must actually be an i10, or this cast throws; it is converted the
            // same way as each entry in t().
            i10 iconInfo = (i10) icon;
            return new q00(iconInfo.b, iconInfo.c, iconInfo.d, iconInfo.e, iconInfo.f);
        }
    }

    @Override
    public final String s() {
        return delegate.l;
    }

    @Override
    public final double x() {
        return delegate.m;
    }

    @Override
    public final String E() {
        return delegate.n;
    }

    @Override
    public final String A() {
        return delegate.o;
    }

    @Override
    public final x00 o() {
        return null;
    }

    @Override
    public final pz N() {
        View mediaView = delegate.e;
        if (mediaView == null) {
            return null;
        } else
            return new qz<>(mediaView);
    }

    @Override
    public final boolean S() {
        return delegate.b;
    }

    @Override
    public final boolean Q() {
        return delegate.a;
    }

    @Override
    public final Bundle T() {
        return delegate.c;
    }

    @Override
    public final sy2 getVideoController() {
        zs holder = delegate.f;
        // Null when the delegate has nothing in f, otherwise whatever holder.b() returns.
        return holder != null ? holder.b() : null;
    }

    @Override
    public final pz R() {
        View secondaryView = delegate.d;
        if (secondaryView == null) {
            return null;
        } else {
            return new qz<>(secondaryView);
        }
    }
}
