/*
 * FileUtils.moveToDirectory is called with createDestDir false, so the destination folder must
 * already exist. A missing folder, a name already taken there, or any other exception gives false;
 * success gives true, boxed as Object.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * Moves a file or folder into a folder off the main thread; the result is whether it moved.
 */
public class jc4 extends AsyncTask<Object, Object, Object> {
    public File a;
    public File b;

    public jc4(Context context, File source, File destination) {
        a = source;
        b = destination;
    }

    @Override
    public Object doInBackground(Object... objects) {
        try {
            FileUtils.moveToDirectory(a, b, false);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
