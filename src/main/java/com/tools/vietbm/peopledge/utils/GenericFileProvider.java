package com.tools.vietbm.peopledge.utils;

import com.google.android.gms.dynamic.i7;

/**
 * An app-local subclass of i7 that adds no behaviour of its own.
 */
public class GenericFileProvider extends i7 {
}
