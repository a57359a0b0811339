package com.google.android.gms.dynamic;

import androidx.appcompat.app.AppCompatActivity;

/**
 * AppCompat's activity under its short name.
 */
public class k0 extends AppCompatActivity {
}
