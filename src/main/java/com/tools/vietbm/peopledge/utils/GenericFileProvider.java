package com.tools.vietbm.peopledge.utils;

import androidx.core.content.FileProvider;


/**
 * An app-local subclass of FileProvider that adds no behaviour of its own.
 */
public class GenericFileProvider extends FileProvider {
}
