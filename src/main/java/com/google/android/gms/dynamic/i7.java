package com.google.android.gms.dynamic;

import androidx.core.content.FileProvider;

/**
 * AndroidX's FileProvider under its short name.
 */
public class i7 extends FileProvider {
}
