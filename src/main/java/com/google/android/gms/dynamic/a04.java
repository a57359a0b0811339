/*
 * Passes the base context through ig.a before AppCompat attaches it, so every screen that extends
 * this one resolves its resources from the returned context.
 */
package com.google.android.gms.dynamic;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: an AppCompat activity shown in the saved locale.
 */
public class a04 extends AppCompatActivity {
    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ig.a(newBase));
    }
}
