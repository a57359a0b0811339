/*
 * Mutable holder for one folder's entries; callers fill and read the list directly.
 */
package com.google.android.gms.dynamic;

import java.io.File;
import java.util.ArrayList;

/**
 * The listing of one folder: its folders first, then its files, each by name.
 */
public class oc4 {
    public ArrayList<File> a = new ArrayList<>();
}
