package com.google.android.gms.dynamic;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's view lookups, as the _ViewBinding classes call them.
 */
public class jh {
    public static <T> T a(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View a(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }
}
