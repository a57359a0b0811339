/*
 * Holds two lists, an array, a label and a count, and can be sent through a Parcel; CREATOR
 * rebuilds an instance through the Parcel constructor.
 */
package com.google.android.gms.dynamic;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

@SuppressLint({"BanParcelableUsage"})
public final class AppListState implements Parcelable {
    public static final Parcelable.Creator<AppListState> CREATOR = new Parcelable.Creator() {
        public AppListState createFromParcel(Parcel in) {
            return new AppListState(in);
        }

        public AppListState[] newArray(int size) {
            return new AppListState[size];
        }
    };
    public ArrayList<kb> items;
    public ArrayList<String> names;
    public ua[] entries;
    // Starts null; writeString and readString carry a null label through unchanged.
    public String label = null;
    public int count;

    public int describeContents() {
        return 0;
    }

    public AppListState() {
    }

    // Reads fields in exactly the order writeToParcel writes them: items, names, entries, label,
    // count. Changing one side without the other misaligns every later field.
    public AppListState(Parcel in) {
        items = in.createTypedArrayList(kb.CREATOR);
        names = in.createStringArrayList();
        entries = in.createTypedArray(ua.CREATOR);
        label = in.readString();
        count = in.readInt();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(items);
        out.writeStringList(names);
        out.writeTypedArray(entries, flags);
        out.writeString(label);
        out.writeInt(count);
    }
}
