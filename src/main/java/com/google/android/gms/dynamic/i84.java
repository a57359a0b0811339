/*
 * Both methods place the source inside the destination folder as a child of the same name, rather
 * than replacing the destination. Failures reach the caller as IOException.
 */
package com.google.android.gms.dynamic;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * Commons IO's copies under a short name: a folder, or a file, into a folder.
 */
public class i84 {
    public static void b(File directory, File destination) throws IOException {
        FileUtils.copyDirectoryToDirectory(directory, destination);
    }

    public static void c(File file, File destination) throws IOException {
        FileUtils.copyFileToDirectory(file, destination);
    }
}
