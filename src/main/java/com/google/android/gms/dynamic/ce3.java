/*
 * Immutable Parcelable record of two longs, a boolean, three strings and a Bundle. writeToParcel
 * writes each field under its own number from 1 to 7, and CREATOR is the creator the platform uses
 * to rebuild instances from a Parcel.
 */
package com.google.android.gms.dynamic;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ce3 extends ay {

    public static final Parcelable.Creator<ce3> CREATOR = new be3();

    public final long b;
    public final long c;
    public final boolean d;
    public final String e;
    public final String f;
    public final String g;
    public final Bundle h;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here goes back to ig.o after the last field, so every field write
        // must stay between these two calls.
        int header = ig.a(parcel);
        ig.a(parcel, 1, this.b);
        ig.a(parcel, 2, this.c);
        ig.a(parcel, 3, this.d);
        ig.a(parcel, 4, this.e, false);
        ig.a(parcel, 5, this.f, false);
        ig.a(parcel, 6, this.g, false);
        ig.a(parcel, 7, this.h, false);
        ig.o(parcel, header);
    }

    public ce3(long firstValue, long secondValue, boolean flag, String firstText, String secondText, String thirdText, Bundle extras) {
        this.b = firstValue;
        this.c = secondValue;
        this.d = flag;
        this.e = firstText;
        this.f = secondText;
        this.g = thirdText;
        this.h = extras;
    }

}
