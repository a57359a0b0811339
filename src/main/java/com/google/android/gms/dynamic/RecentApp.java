/*
 * Plain holder with two public strings and no checks; callers assign both directly.
 */
package com.google.android.gms.dynamic;

/**
 * One saved recent app: label a and package b ("" for a blank entry).
 */
public class RecentApp {
    public String a;
    public String b;
}
