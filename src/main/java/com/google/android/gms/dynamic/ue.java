package com.google.android.gms.dynamic;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Subclasses receive each database through a.
 */
public abstract class ue {

    public abstract void a(SupportSQLiteDatabase database);
}
