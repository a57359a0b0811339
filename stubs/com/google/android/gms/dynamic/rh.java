package com.google.android.gms.dynamic;

/**
 * Stand-in for the text-drawable library's colour generator (not served here): b gives each key,
 * such as a contact's name, always the same colour of a few that keep white text readable.
 */
public class rh {
    public static rh b = new rh(new int[]{0xFFE53935, 0xFF8E24AA, 0xFF3949AB, 0xFF00897B, 0xFF43A047,
            0xFFF4511E, 0xFF6D4C41, 0xFF546E7A});
    public int[] c;

    public rh(int[] colors) {
        c = colors;
    }

    public int a(Object key) {
        return c[Math.floorMod(key.hashCode(), c.length)];
    }
}
