/*
 * Parcelable.Creator that rebuilds an rd0 from a parcel. ig.b gives the end position, and each
 * loop pass reads an int header whose low 16 bits name the field. Field 2 is read as a
 * ParcelFileDescriptor, and any other header is passed to ig.m. If field 2 is absent, rd0 gets a
 * null descriptor.
 */
package com.google.android.gms.dynamic;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class ud0 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ig.b(parcel);
        ParcelFileDescriptor parcelFileDescriptor = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 65535) != 2) {
                ig.m(parcel, header);
            } else {
                parcelFileDescriptor = ig.a(parcel, header, ParcelFileDescriptor.CREATOR);
            }
        }
        ig.f(parcel, end);
        return new rd0(parcelFileDescriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new rd0[i];
    }

}
