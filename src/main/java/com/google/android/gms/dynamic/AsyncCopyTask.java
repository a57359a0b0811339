/*
 * Copies a file or directory in the background and reports success as the task result.
 */
package com.google.android.gms.dynamic;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;

public class AsyncCopyTask extends AsyncTask<String, Void, Boolean> {

    public String TAG = "AsyncCopyTask";
    public File source, destination;

    @Override
    public Boolean doInBackground(String... strings) {
        // If either path is null, nothing is copied and the result is still true.
        if (source != null && destination != null) {
            // Directories go through i84.b, anything else through i84.c; an exception from either
            // is logged and makes the result false.
            if (source.isDirectory()) {
                try {
                    i84.b(source, destination);
                } catch (Exception e) {
                    Log.d(TAG, "dir -> dir: error");
                    return false;
                }
            } else {
                try {
                    i84.c(source, destination);
                } catch (Exception e) {
                    Log.d(TAG, "file -> dir: error");
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }
        return true;

    }

    public AsyncCopyTask(Context context, File source, File destination) {
        this.source = source;
        this.destination = destination;
    }
}
