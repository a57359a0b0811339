/*
 * Bare holder whose fields start at 0, null and false. a() only returns g.
 */
package com.google.android.gms.dynamic;

/**
 * A saved widget: a its id, b and c its smallest width and height, d the width it is shown at (-1
 * for the full width), e its height, f its label; g whether a tap on it also closes the panel.
 */
public class ko4 {
    public int a;
    public int b;
    public int c;
    public int d;
    public int e;
    public String f;
    public boolean g;

    public boolean a() {
        return g;
    }
}
