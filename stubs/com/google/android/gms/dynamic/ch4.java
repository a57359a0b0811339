package com.google.android.gms.dynamic;

/**
 * Stand-in for the audio-recording library's recorder type (not served): what the voice recorder
 * panel keeps while a recording runs.
 */
public interface ch4 {
}
