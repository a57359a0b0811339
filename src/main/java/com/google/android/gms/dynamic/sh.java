/*
 * Collects stateless static helpers, all named a and told apart only by their parameter types, so
 * the argument types a caller passes pick the overload. Most of them concatenate strings or append
 * to a StringBuilder. The rest build an IntentFilter from four actions, read a binder out of a
 * Parcel, start a Glide load, install a layout manager, show a Toast, or store a provider in a
 * map. sj4 uses the four-action IntentFilter overload for its receiver and the RecyclerView
 * overload to set up its grid. The class keeps no fields, so calls share no state and need no
 * particular order.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class sh {
    public static float a(float value, float origin, float scale, float offset) {
        // Shifts value by origin, scales it, then adds offset: value 10, origin 2, scale 3, offset
        // 1 gives (10 - 2) * 3 + 1 = 25.
        return (value - origin) * scale + offset;
    }

    public static int a(String text, int position) {
        // String.valueOf turns a null text into "null", so null counts as 4 characters: ("abc", 5)
        // gives 8 and (null, 5) gives 9.
        return String.valueOf(text).length() + position;
    }

    public static IntentFilter a(String action1, String action2, String action3, String action4) {
        IntentFilter intentFilterAllKeyGuard = new IntentFilter();
        intentFilterAllKeyGuard.addAction(action1);
        intentFilterAllKeyGuard.addAction(action2);
        intentFilterAllKeyGuard.addAction(action3);
        intentFilterAllKeyGuard.addAction(action4);
        return intentFilterAllKeyGuard;
    }

    public static RemoteException a(String message, Throwable cause) {
        // ig.c receives the message and cause, but the returned RemoteException carries neither.
        // It is returned rather than thrown, so the caller decides where to throw it.
        ig.c(message, cause);
        return new RemoteException();
    }

    public static pz a(Parcel parcel) {
        pz objectWrapper = pz.a.a(parcel.readStrongBinder());
        // The parcel is recycled right after its binder is read, so the caller must not read from
        // or reuse it afterwards.
        parcel.recycle();
        return objectWrapper;
    }

    public static RequestBuilder<Drawable> a(Context context, String url, int maxWidth) {
        // The int is passed to Glide's placeholder(int), which takes a drawable resource id to
        // show while the url loads.
        return Glide.with(context).load(url).placeholder(maxWidth);
    }

    public static String a(int capacity, String s, int length) {
        // capacity only sizes the builder's initial buffer, and longer output still fits because
        // StringBuilder grows; (16, "id=", 7) gives "id=7".
        return new StringBuilder(capacity).append(s).append(length).toString();
    }

    public static String a(int capacity, String s1, int length, String s2, int i) {
        // Appends in argument order: (32, "w=", 3, ", h=", 4) gives "w=3, h=4".
        return new StringBuilder(capacity)
                .append(s1)
                .append(length)
                .append(s2)
                .append(i)
                .toString();
    }

    public static String a(int capacity, String s1, String s2) {
        return new StringBuilder(capacity).append(s1).append(s2).toString();
    }

    public static String a(int capacity, String s1, String s2, String s3) {
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).toString();
    }

    public static String a(RecyclerView recyclerView, StringBuilder stringBuilder) {
        // Appends a leading space, then the view, its adapter, its layout manager and its context,
        // each through string conversion, so a null adapter shows as "null". The returned text
        // includes anything the builder already held.
        stringBuilder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return stringBuilder.toString();
    }

    public static String a(String s, Uri uri) {
        return s + uri;
    }

    public static String a(String s1, Fragment fragment, String s2) {
        return s1 + fragment + s2;
    }

    public static String a(String s1, File file, String s2) {
        return s1 + file + s2;
    }

    public static String a(String s1, String s2) {
        return s1 + s2;
    }

    public static String a(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }

    public static String a(StringBuilder builder, String s1, String s2) {
        // Appends to the caller's builder, so the returned string also contains whatever the
        // builder held before.
        builder.append(s1);
        builder.append(s2);
        return builder.toString();
    }

    public static String a(XmlPullParser parser, StringBuilder builder, String s) {
        // getPositionDescription is XmlPullParser's text for the parser's current position, placed
        // before s.
        builder.append(parser.getPositionDescription());
        builder.append(s);
        return builder.toString();
    }

    public static StringBuilder a(int capacity, String s1, String s2, String s3, String s4) {
        // Returns the builder itself rather than a String, so the caller can keep appending.
        return new StringBuilder(capacity).append(s1).append(s2).append(s3).append(s4);
    }

    public static StringBuilder a(String value) {
        return new StringBuilder().append(value);
    }

    public static ArrayList a(RecyclerView recyclerView, GridLayoutManager layoutManager) {
        // Installs the layout manager on the view and returns a new, empty, raw ArrayList; sj4
        // uses that list as its starting shortcut list.
        recyclerView.setLayoutManager(layoutManager);
        return new ArrayList();
    }

    public static void a(Context context, int messageResId, Context toastContext, int duration, Exception e) {
        // The message text is resolved through context, but the Toast is built with toastContext;
        // the stack trace is printed only after the Toast is shown.
        Toast.makeText(toastContext, context.getString(messageResId), duration).show();
        e.printStackTrace();
    }

    public static void a(String key1, String key2, qi2 provider1, String message, LinkedHashMap map, String key3, qi2 provider2) {
        // ig.b is called with the two keys, then with provider1 and message. Only after both calls
        // is provider2 stored in map under key3, replacing any earlier value for that key.
        ig.b(key1, key2);
        ig.b(provider1, message);
        map.put(key3, provider2);
    }
}
