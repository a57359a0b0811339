/*
 * An abstract set of operations that a message format implements for extension fields. It covers
 * measuring and writing a map entry, parsing an extension by field number, checking a message for
 * extensions, and two lookups that return its ExtensionFieldSet.
 */
package com.google.android.gms.dynamic;

import java.util.Map;

public abstract class ExtensionSchema<T extends ExtensionDescriptor<T>> {
    public abstract int getSerializedSize(Map.Entry<?, ?> entry);

    public abstract void serializeExtension(ProtoWriter writer, Map.Entry<?, ?> entry);

    public abstract Object parseExtension(ExtensionLookup lookup, ProtoMessage message, int number);

    public abstract void parseLengthDelimited(Object message);

    public abstract ExtensionFieldSet<T> findExtensionByName(Object message);

    public abstract boolean hasExtensions(ProtoMessage message);

    public abstract ExtensionFieldSet<T> findExtensionByNumber(Object message);
}
