/*
 * FileUtils.deleteQuietly never throws, so any failure comes back as a false result instead of an
 * exception. The context argument is not stored.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.AsyncTask;

import org.apache.commons.io.FileUtils;

import java.io.File;

/**
 * Deletes a file, or a folder with all it holds, off the main thread; the result is whether it is
 * gone.
 */
public class ic4 extends AsyncTask<String, Void, Boolean> {
    public File a;

    public ic4(Context context, File file) {
        a = file;
    }

    @Override
    public Boolean doInBackground(String... strings) {
        return FileUtils.deleteQuietly(a);
    }
}
