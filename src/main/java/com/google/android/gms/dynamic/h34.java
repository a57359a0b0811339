/*
 * Spinner adapter that uses Android's dropdown item layout for both the closed and the open view.
 * Each label gets, as a left drawable, the icon at the same index of a parallel list.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The icon-pack choice: each pack's name with its icon.
 */
public class h34 extends ArrayAdapter<String> {
    public ArrayList<Drawable> a;

    public h34(Context context, ArrayList<String> labels, ArrayList<Drawable> icons) {
        super(context, android.R.layout.simple_spinner_dropdown_item, labels);
        a = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // The icon list may be shorter than the labels: a missing index gets no icon instead of
        // throwing IndexOutOfBoundsException.
        Drawable icon = position < a.size() ? a.get(position) : null;
        if (icon != null) {
            // setCompoundDrawables draws nothing without bounds, so each icon is sized here to 64
            // by 64 pixels.
            icon.setBounds(0, 0, 64, 64);
        }
        // This is called even with a null icon, so a recycled row loses any icon it showed before.
        view.setCompoundDrawables(icon, null, null, null);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }
}
