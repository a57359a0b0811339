package com.google.android.gms.dynamic;

/**
 * Stand-in for the audio-recording library's recording settings (not served): audio source,
 * sample encoding, channel mask and sample rate.
 */
public interface zg4 {
    class a implements zg4 {
        public final int a, b, c, d;

        public a(int source, int encoding, int channel, int frequency) {
            a = source;
            b = encoding;
            c = channel;
            d = frequency;
        }
    }
}
