package com.google.android.gms.dynamic;

/**
 * Stand-in for the audio-recording library's chunk of read audio (not served). a() is its
 * loudness: the peak of the 16-bit samples in decibels (0 for silence, about 90 at full scale).
 */
public interface yg4 {
    class a implements yg4 {
        public final byte[] a;
        public final int b;

        public a(byte[] data, int length) {
            a = data;
            b = length;
        }

        public double a() {
            int peak = 0;
            for (int i = 0; i + 1 < b; i += 2) {
                peak = Math.max(peak, Math.abs((short) ((a[i] & 0xff) | (a[i + 1] << 8))));
            }
            return peak == 0 ? 0 : 20 * Math.log10(peak);
        }
    }
}
