/*
 * Callback taking a context, a name and a JSON payload.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import org.json.JSONObject;

public interface yd0 {
  void a(Context context, String name, JSONObject json);
}
