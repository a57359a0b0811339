/*
 * Static helpers in four groups. Typed preference access goes through a content URI from
 * PreferenceProvider.buildUri, whose type code is the same for reader and writer: 1 boolean, 2
 * string, 3 int, 5 float. Then come image path lookup and copying, and file listing, opening,
 * sharing and size text. Last are zip backup and restore of the whole preference file. Reads come
 * back as text and are parsed here, so a key must be read with the same type it was written with.
 */
package com.google.android.gms.dynamic;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.tools.vietbm.peopledge.dpreference.PreferenceProvider;
import com.tools.vietbm.peopledge.utils.GenericFileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Typed reads and writes of the app's preferences through PreferenceProvider, so that all
 * processes see one file. A key that is not stored reads as the given default. Also the backup
 * and restore of the preferences, and the file path of a picked image.
 */
public class l04 {
    public static int a(q34 prefs, String key, int defaultValue) {
        String value = c(prefs, key, 3);
        // An absent key gives the default. Stored text that is not a whole number makes
        // Integer.parseInt throw NumberFormatException.
        return value == null ? defaultValue : Integer.parseInt(value);
    }

    public static String a(q34 prefs, String key, String defaultValue) {
        String value = c(prefs, key, 2);
        return value == null ? defaultValue : value;
    }

    public static boolean a(q34 prefs, String key, boolean defaultValue) {
        String value = c(prefs, key, 1);
        // Only the text "1" reads as true, so "true" or any other text reads as false.
        return value == null ? defaultValue : value.equals("1");
    }

    public static float a(q34 prefs, String key, float defaultValue) {
        String value = c(prefs, key, 5);
        // Float.parseFloat throws NumberFormatException on text it cannot parse.
        return value == null ? defaultValue : Float.parseFloat(value);
    }

    /**
     * The stored value as text, or null when the key is not stored.
     */
    public static String c(q34 prefs, String key, int type) {
        // No projection or selection is given, so the URI alone picks the value, and only column 0
        // is read.
        Cursor cursor = prefs.a.getContentResolver().query(PreferenceProvider.buildUri(prefs.b, key, type), null, null, null, null);
        // ContentResolver.query returns null when it cannot reach the provider, and that counts
        // the same as an unstored key.
        if (cursor == null) {
            return null;
        }
        // An empty cursor also gives null, so the typed readers fall back to their default.
        String value = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return value;
    }

    public static void b(q34 prefs, String key, int value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        // The type code in the URI must match what the typed reader passes, here 3, or the value
        // comes back under the wrong type.
        values.put("value", value);
        c(prefs, PreferenceProvider.buildUri(prefs.b, key, 3), values);
    }

    public static void b(q34 prefs, String key, String value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        c(prefs, PreferenceProvider.buildUri(prefs.b, key, 2), values);
    }

    public static void b(q34 prefs, String key, boolean value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        c(prefs, PreferenceProvider.buildUri(prefs.b, key, 1), values);
    }

    public static void b(q34 prefs, String key, float value) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("value", value);
        c(prefs, PreferenceProvider.buildUri(prefs.b, key, 5), values);
    }

    public static void c(q34 prefs, Uri uri, ContentValues values) {
        // The number of rows updated is not checked.
        prefs.a.getContentResolver().update(uri, values, null, null);
    }

    /**
     * The file path of a picked image, from the media store's data column.
     */
    public static String b(Activity activity, Uri uri) {
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        cursor.close();
        return path;
    }

    /**
     * A picked image copied into the app's files under a name of its own, for a URI that has no file
     * path.
     */
    public static String a(Activity activity, Uri uri) throws IOException {
        // The current time in milliseconds keeps successive picks in separate files.
        File file = new File(activity.getFilesDir(), "picked_" + System.currentTimeMillis());
        // try-with-resources closes both streams even if the copy fails halfway.
        try (InputStream in = activity.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Chunks of up to 8192 bytes are written as read. The loop ends when read returns -1
            // at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return file.getPath();
    }

    /**
     * The folder shown by the file browser page (a) and by the folder pickers (b).
     */
    public static File a;
    /**
     * Both fields are static, so every caller sees the folder it last listed through a(File) or
     * b(File).
     */
    public static File b;

    public static oc4 a(File directory) {
        a = directory;
        // The folder is remembered before listing, even if listing then fails.
        return c(directory);
    }

    public static oc4 b(File directory) {
        b = directory;
        return c(directory);
    }

    /**
     * The folder's folders, then its files, each in name order.
     */
    public static oc4 c(File directory) {
        File[] files = directory.listFiles();
        // Folders sort before files, then names compare ignoring case. For a folder "B" and files
        // "c.txt" and "a.txt" the order is B, a.txt, c.txt.
        Arrays.sort(files, (x, y) -> x.isDirectory() != y.isDirectory() ? (x.isDirectory() ? -1 : 1)
                : x.getName().compareToIgnoreCase(y.getName()));
        oc4 listing = new oc4();
        listing.a.addAll(Arrays.asList(files));
        return listing;
    }

    public static void a(Context context, File file) {
        // The read grant lets the app chosen to view the file open its content URI.
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(c(context, file), d(file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity. The
        // chooser is titled with the file name.
        context.startActivity(Intent.createChooser(intent, file.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void b(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(d(file)).putExtra(Intent.EXTRA_STREAM, c(context, file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, file.getName()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static Uri c(Context context, File file) {
        // The authority is always the package name followed by ".provider".
        return GenericFileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
    }

    public static String d(File file) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString()).toLowerCase());
        return type == null ? "*/*" : type;
    }

    /**
     * A size in bytes as text, such as "512 B", "1.5 KB" or "2.0 MB".
     */
    public static String a(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // The value divides by 1024 until it is below 1024, or until it reaches TB, the largest
        // unit.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // 512 stays "512 B". 1536 becomes 1.5 and prints "1.5 KB", and 2097152 divides twice to
        // "2.0 MB".
        return unit == 0 ? size + " B" : String.format(java.util.Locale.US, "%.1f %s", value, units[unit]);
    }

    /**
     * Backup: writes every preference of the app into a zip at that path.
     */
    public static void a(Context context, String zipPath) throws IOException {
        q34 prefs = t64.d(context);
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipPath))) {
            // The entry is named with prefs.b, the same name the restore looks for and the
            // preference file read on the next line.
            zip.putNextEntry(new ZipEntry(prefs.b));
            ObjectOutputStream out = new ObjectOutputStream(zip);
            // The map is copied into a HashMap, which is Serializable, as ObjectOutputStream
            // requires.
            out.writeObject(new HashMap<>(context.getSharedPreferences(prefs.b, 0).getAll()));
            // The object stream is never closed on its own, so this flush must come before
            // closeEntry to get its buffered bytes into the entry.
            out.flush();
            zip.closeEntry();
        }
    }

    /**
     * Restore: puts back the preferences of a backup zip in place of the current ones.
     */
    @SuppressWarnings("unchecked")
    public static void b(Context context, String zipPath) throws IOException, ClassNotFoundException {
        q34 prefs = t64.d(context);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            ZipEntry entry;
            do {
                // Entries with other names are skipped until the one named with prefs.b turns up.
                entry = zip.getNextEntry();
            } while (entry != null && !entry.getName().equals(prefs.b));
            if (entry == null) {
                // Nothing has been cleared yet at this point, so a zip without that entry leaves
                // the current preferences untouched.
                throw new IOException("no preferences in " + zipPath);
            }
            // The object is read from the matching entry only. A class the app does not have
            // raises ClassNotFoundException to the caller.
            Map<String, ?> values = (Map<String, ?>) new ObjectInputStream(zip).readObject();
            // SharedPreferences applies clear() before the puts of the same editor. Keys missing
            // from the backup are removed, and the backup's keys are kept.
            SharedPreferences.Editor editor = context.getSharedPreferences(prefs.b, 0).edit().clear();
            for (Map.Entry<String, ?> value : values.entrySet()) {
                Object v = value.getValue();
                // Each value goes to the putter of its own type, and values of any other type are
                // skipped.
                if (v instanceof Integer) {
                    editor.putInt(value.getKey(), (Integer) v);
                } else if (v instanceof Long) {
                    editor.putLong(value.getKey(), (Long) v);
                } else if (v instanceof Float) {
                    editor.putFloat(value.getKey(), (Float) v);
                } else if (v instanceof Boolean) {
                    editor.putBoolean(value.getKey(), (Boolean) v);
                } else if (v instanceof String) {
                    editor.putString(value.getKey(), (String) v);
                } else if (v instanceof Set) {
                    editor.putStringSet(value.getKey(), (Set<String>) v);
                }
            }
            // commit writes synchronously, so the caller waits until the file is saved. This path
            // writes straight to SharedPreferences and not through PreferenceProvider.
            editor.commit();
        }
    }
}
