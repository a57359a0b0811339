/*
 * Fields a, c, d, e and f hold id, mName, mFilePath, mLength and mTime, in the way tg4 reads them.
 */
package com.google.android.gms.dynamic;

/**
 * A saved voice recording: a row of the recordings table (RecordingItem). h is the playback
 * position shown in the list and is not stored.
 */
public class vg4 {
    public int a;
    public String c;
    public String d;
    public long e;
    public long f;
    public long h;
}
