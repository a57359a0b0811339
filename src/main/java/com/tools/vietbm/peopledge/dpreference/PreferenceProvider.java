package com.tools.vietbm.peopledge.dpreference;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.google.android.gms.dynamic.PreferenceFile;
import com.google.android.gms.dynamic.s34;
import com.google.android.gms.dynamic.sh;

import java.util.Map;

public class PreferenceProvider extends ContentProvider {

    /**
     * Each * matches exactly one path segment, so only a type, a name and a key match; the codes
     * equal the INDEX constants that buildUri switches on.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public static String[] valueProjection;
    private static final int INDEX_BOOLEAN_URI = 1;

    private static final int INDEX_STRING_URI = 2;

    private static final int INDEX_INTEGER_URI = 3;

    private static final int INDEX_LONG_URI = 4;

    private static final int INDEX_FLOAT_URI = 5;

    static {
        uriMatcher.addURI("com.tools.vietbm.peopledge.dpreference.PreferenceProvider", "boolean/*/*", INDEX_BOOLEAN_URI);
        uriMatcher.addURI("com.tools.vietbm.peopledge.dpreference.PreferenceProvider", "string/*/*", INDEX_STRING_URI);
        uriMatcher.addURI("com.tools.vietbm.peopledge.dpreference.PreferenceProvider", "integer/*/*", INDEX_INTEGER_URI);
        uriMatcher.addURI("com.tools.vietbm.peopledge.dpreference.PreferenceProvider", "long/*/*", INDEX_LONG_URI);
        uriMatcher.addURI("com.tools.vietbm.peopledge.dpreference.PreferenceProvider", "float/*/*", INDEX_FLOAT_URI);
    }

    static {
        // Every cursor from query has this single column.
        valueProjection = new String[]{"value"};
        // Assigned here though the field is declared further down; that declaration has no
        // initializer, so the map is not reset afterwards.
        preferenceCache = new ArrayMap<>();
    }

    /**
     * Static, so all provider instances in the process share one preference object per name.
     */
    public static Map<String, PreferenceFile> preferenceCache;

    @Override
    public boolean onCreate() {
        return true;
    }


    public static Uri buildUri(String preferenceName, String propertyKey, int preferenceType) {
        String uriPrefix = "";
        switch (preferenceType) {
            case INDEX_BOOLEAN_URI:
                uriPrefix = "content://com.tools.vietbm.peopledge.dpreference.PreferenceProvider/boolean/";
                break;
            case INDEX_STRING_URI:
                uriPrefix = "content://com.tools.vietbm.peopledge.dpreference.PreferenceProvider/string/";
                break;
            case INDEX_INTEGER_URI:
                uriPrefix = "content://com.tools.vietbm.peopledge.dpreference.PreferenceProvider/integer/";
                break;
            case INDEX_LONG_URI:
                uriPrefix = "content://com.tools.vietbm.peopledge.dpreference.PreferenceProvider/long/";
                break;
            case INDEX_FLOAT_URI:
                uriPrefix = "content://com.tools.vietbm.peopledge.dpreference.PreferenceProvider/float/";
                break;
            default:
                throw new IllegalStateException("unsupport preftype : " + preferenceType);
        }
        return Uri.parse(uriPrefix + preferenceName + "/" + propertyKey);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new IllegalStateException("insert unsupport!!!");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        switch (uriMatcher.match(uri)) {
            case INDEX_BOOLEAN_URI:
            case INDEX_LONG_URI:
            case INDEX_INTEGER_URI:
            case INDEX_STRING_URI:
            case INDEX_FLOAT_URI:
                // Unlike update, the key removed comes from the URI path. apply() writes in the
                // background, and the return is 0 whether or not the key existed.
                PrefUri prefUri = parseUri(uri);
                s34 preference = (s34) getPreference(prefUri.prefName);
                preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).edit().remove(prefUri.key).apply();
                return 0;
            default:
                throw new IllegalStateException(sh.a(" unsupported uri : ", uri));
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Parsing runs before matching, so a URI without exactly three path segments throws
        // IllegalArgumentException here rather than reaching the default case. The URI supplies
        // only the file name; the key written is the "key" entry of the ContentValues, not the key
        // segment.
        PrefUri prefUri = parseUri(uri);
        switch (uriMatcher.match(uri)) {
            case INDEX_BOOLEAN_URI:
                // values must hold "key" and a "value" convertible to the target type, because the
                // getAs result is unboxed into a primitive; the same holds for long, integer and
                // float below.
                if (values != null) {
                    String key = values.getAsString("key");
                    boolean value = values.getAsBoolean("value");
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
                    return 0;
                }
                throw new IllegalArgumentException(" values is null!!!");
            case INDEX_LONG_URI:
                if (values != null) {
                    String key = values.getAsString("key");
                    long value = values.getAsLong("value");
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
                    return 0;
                }
                throw new IllegalArgumentException(" values is null!!!");
            case INDEX_INTEGER_URI:
                if (values != null) {
                    String key = values.getAsString("key");
                    int value = values.getAsInteger("value");
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
                    return 0;
                }
                throw new IllegalArgumentException(" values is null!!!");
            case INDEX_STRING_URI:
                if (values != null) {
                    String key = values.getAsString("key");
                    String value = values.getAsString("value");
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).edit().putString(key, value).apply();
                    return 0;
                }
                throw new IllegalArgumentException(" values is null!!!");
            case INDEX_FLOAT_URI:
                if (values != null) {
                    String key = values.getAsString("key");
                    float value = values.getAsFloat("value");
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).edit().putFloat(key, value).apply();
                    return 0;
                }
                throw new IllegalArgumentException(" values is null!!!");
            // Every successful write returns 0.
            default:
                throw new IllegalStateException(sh.a("update unsupported uri : ", uri));
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Malformed URIs throw from parseUri, while well-formed ones with an unknown type fall to
        // the default and return null.
        PrefUri prefUri = parseUri(uri);

        Object value;
        switch (uriMatcher.match(uri)) {
            case INDEX_BOOLEAN_URI:
                // When a(prefUri.key) on the preference object is false, null is returned instead
                // of a cursor, so callers must handle null for every type.
                if (((s34) getPreference(prefUri.prefName)).a(prefUri.key)) {
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    // Booleans are returned as 1 or 0
                    value = preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).getBoolean(prefUri.key, false) ? 1 : 0;
                    break;
                }
                return null;
            case INDEX_LONG_URI:
                if (((s34) getPreference(prefUri.prefName)).a(prefUri.key)) {
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    value = preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).getLong(prefUri.key, -1L);
                    break;
                }
                return null;
            case INDEX_INTEGER_URI:
                if (((s34) getPreference(prefUri.prefName)).a(prefUri.key)) {
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    value = preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).getInt(prefUri.key, -1);
                    break;
                }
                return null;
            case INDEX_STRING_URI:
                if (((s34) getPreference(prefUri.prefName)).a(prefUri.key)) {
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    value = preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).getString(prefUri.key, "");
                    break;
                }
                return null;
            case INDEX_FLOAT_URI:
                if (((s34) getPreference(prefUri.prefName)).a(prefUri.key)) {
                    s34 preference = (s34) getPreference(prefUri.prefName);
                    value = preference.a.getSharedPreferences(preference.b, Context.MODE_PRIVATE).getFloat(prefUri.key, -1.0f);
                    break;
                }
                return null;

            default:
                return null;
        }

        return toCursor(value);
    }

    /**
     * Segment 0 is the type, already handled by uriMatcher; segments 1 and 2 are the file name and
     * key.
     */
    public final PrefUri parseUri(Uri uri) {
        if (uri == null||uri.getPathSegments().size() != 3) {
            throw new IllegalArgumentException(sh.a("getPrefModelByUri uri is wrong : ", uri));
        }
        String preferenceName = uri.getPathSegments().get(1);
        String propertyKey = uri.getPathSegments().get(2);
        return new PrefUri(preferenceName, propertyKey);
    }

    /**
     * Capacity 1 because exactly one row is added, so a reader takes column 0 of the first row.
     */
    public final <T> MatrixCursor toCursor(T object) {
        MatrixCursor cursor = new MatrixCursor(valueProjection, 1);
        cursor.newRow().add(object);
        return cursor;
    }

    /**
     * Null or empty names are rejected before the lookup. The first request for a name creates an
     * s34 from the provider's context and caches it; later requests get that same instance.
     */
    public final PreferenceFile getPreference(String name) {
        if (TextUtils.isEmpty(name)) {
            throw new IllegalArgumentException("getDPreference name is null!!!");
        }
        if (preferenceCache.get(name) == null) {
            s34 preference = new s34(getContext(), name);
            preferenceCache.put(name, preference);
        }
        return preferenceCache.get(name);
    }
    /**
     * Holds the file name and key that parseUri takes from a URI.
     */
    public static class PrefUri {
        public String key;

        public String prefName;

        public PrefUri(String preferenceName, String propertyKey) {
            prefName = preferenceName;
            key = propertyKey;
        }
    }
}
