/*
 * One callback with no arguments, d(), for code that must react after the save.
 */
package com.google.android.gms.dynamic;

/**
 * Told when the folder chooser has saved a new folder.
 */
public interface FolderSavedListener {
    void d();
}
