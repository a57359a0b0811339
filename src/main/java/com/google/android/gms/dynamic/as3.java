package com.google.android.gms.dynamic;

import com.google.gson.Gson;

/**
 * Gson under its short name: hands on to the real one.
 */
public class as3 {
    public String a(Object src) {
        return new Gson().toJson(src);
    }
}
