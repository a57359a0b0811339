package com.google.android.gms.dynamic;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

/**
 * Static members of several small libraries under one short name: the locale changer's
 * delegate p and its base-context set-up; the null checks and logging of the library fragments;
 * the release of a drag list's wrapped adapters.
 */
public class ig {
    public static b04 p;

    public static Context a(Context context) {
        return p == null ? context : p.a(context);
    }

    public static <T> T b(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void c(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }

    /**
     * advrecyclerview's WrapperAdapterUtils.releaseAll.
     */
    public static void a(RecyclerView.Adapter adapter) {
        WrapperAdapterUtils.releaseAll(adapter);
    }
}
