package com.google.android.gms.dynamic;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * AndroidX's SupportSQLiteDatabase under its short name.
 */
public interface af extends SupportSQLiteDatabase {
}
