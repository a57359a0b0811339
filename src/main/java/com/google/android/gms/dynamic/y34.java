/*
 * Keeps a zip path and a destination; a(dirName) creates b + dirName with its parents. b therefore
 * needs a trailing separator: b "/x/out/" with "img" gives /x/out/img.
 */
package com.google.android.gms.dynamic;

import java.io.File;

/**
 * Unzip target: a the zip's path, b the folder it unpacks into.
 */
public class y34 {
    public String a;
    public String b;

    public y34(String zipPath, String destination) {
        a = zipPath;
        b = destination;
    }

    public void a(String dirName) {
        new File(b + dirName).mkdirs();
    }
}
