package com.google.android.gms.dynamic;

import android.media.AudioRecord;

/**
 * Stand-in for the audio-recording library's audio source (not served): the microphone read
 * through AudioRecord. e is the pull flag: reading goes on while it is true.
 */
public interface bh4 {
    class a implements bh4 {
        public final zg4.a a;
        public final int b;
        public AudioRecord c;
        public volatile boolean e = true;

        public a(zg4.a config) {
            a = config;
            b = AudioRecord.getMinBufferSize(config.d, config.c, config.b);
        }

        /**
         * The started AudioRecord, made on first use.
         */
        public AudioRecord a() {
            if (c == null) {
                c = new AudioRecord(a.a, a.d, a.c, a.b, b);
            }
            if (c.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                c.startRecording();
            }
            return c;
        }
    }
}
