/*
 * Runs fixed SQL against the recordings table of the given Room database. Writes go through
 * a(String, Object...) on the writable database, and reads go through a cursor that is mapped
 * column by column into vg4.
 */
package com.google.android.gms.dynamic;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The recordings table through Room: insert, list oldest first, rename (update) and delete by id.
 */
public class tg4 implements sg4 {
    public final RoomDatabase a;

    public tg4(RoomDatabase database) {
        a = database;
    }

    /**
     * Each of args fills the next ? in sql, in order.
     */
    public void a(String sql, Object... args) {
        a.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    @Override
    public void a(vg4 item) {
        // The database gives the row its id, and that id is not written back into item, so an item
        // must be read again through a() before b or c can find its row.
        a("INSERT INTO recordings (mName, mFilePath, mLength, mTime) VALUES (?, ?, ?, ?)", item.c, item.d, item.e, item.f);
    }

    @Override
    public List<vg4> a() {
        List<vg4> items = new ArrayList<>();
        try (Cursor cursor = a.query("SELECT id, mName, mFilePath, mLength, mTime FROM recordings ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                vg4 item = new vg4();
                // The indexes follow the column order of the SELECT above.
                item.a = cursor.getInt(0);
                item.c = cursor.getString(1);
                item.d = cursor.getString(2);
                item.e = cursor.getLong(3);
                item.f = cursor.getLong(4);
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void b(vg4 item) {
        // Only the name and path change; mLength and mTime keep their stored values.
        a("UPDATE recordings SET mName = ?, mFilePath = ? WHERE id = ?", item.c, item.d, item.a);
    }

    @Override
    public void c(vg4 item) {
        a("DELETE FROM recordings WHERE id = ?", item.a);
    }
}
