/*
 * Room implementation of AppDataBase for a single recordings table. createOpenHelper builds a
 * schema-version-1 RoomOpenHelper delegate and hands it to the configured SQLite helper factory.
 * The delegate creates the tables on a new database, drops FTS sync triggers before migrating and
 * checks the table shape afterwards. The DAO is built lazily as one tg4 shared by every caller,
 * clearAllTables deletes all rows, and the invalidation tracker watches only recordings.
 */
package selsalor.edgeview.recorder.db;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.google.android.gms.dynamic.sg4;
import com.google.android.gms.dynamic.sh;
import com.google.android.gms.dynamic.tg4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDataBase_Impl extends AppDataBase {

    /**
     * Volatile so that a thread skipping the lock in getRecordingDao sees a fully built DAO.
     */
    public volatile sg4 dao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {

                // mLength and mTime are NOT NULL while mName and mFilePath may be null;
                // validateMigration expects exactly this shape.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mName` TEXT, `mFilePath` TEXT, `mLength` INTEGER NOT NULL, `mTime` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The stored hash equals the first hash string passed to RoomOpenHelper, which
                // compares the two when the database is opened.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ab647ee2d3d421ce1fcf99da4b186d7')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only recordings is dropped; room_master_table stays.
                _db.execSQL("DROP TABLE IF EXISTS `recordings`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database is stored on the base class before the invalidation tracker is
                // started on it.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                List<String> _dropSql = new ArrayList<>();
                // Names are collected and the cursor closed before any DROP runs, so no query is
                // open while triggers are removed.
                Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _dropSql.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }

                for (String _drop : _dropSql) {
                    // Only triggers with this prefix are dropped; the schema here creates no such
                    // trigger.
                    if (_drop.startsWith("room_fts_content_sync_")) {
                        String dropTrigger = sh.a("DROP TRIGGER IF EXISTS ", _drop);
                        db.execSQL(dropTrigger);
                    }
                }
            }

            @Override
            public void validateMigration(SupportSQLiteDatabase _db) {
                HashMap<String, TableInfo.Column> _columnsRecordings = new HashMap<>(5);
                // Each Column takes a name, a type, a not-null flag and a primary key position; id
                // alone is key position 1.
                _columnsRecordings.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsRecordings.put("mName", new TableInfo.Column("mName", "TEXT", false, 0));
                _columnsRecordings.put("mFilePath", new TableInfo.Column("mFilePath", "TEXT", false, 0));
                _columnsRecordings.put("mLength", new TableInfo.Column("mLength", "INTEGER", true, 0));
                _columnsRecordings.put("mTime", new TableInfo.Column("mTime", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysRecordings = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesRecordings = new HashSet<>(0);
                TableInfo _infoRecordings = new TableInfo("recordings", _columnsRecordings, _foreignKeysRecordings, _indicesRecordings);
                TableInfo _existingRecordings = TableInfo.read(_db, "recordings");
                // Any difference from the live table, such as a missing mTime column, throws with
                // both shapes in the message.
                if (!_infoRecordings.equals(_existingRecordings)) {
                    throw new IllegalStateException("Migration didn't properly handle recordings(selsalor.edgeview.recorder.db.RecordingItem).\n Expected:\n" + _infoRecordings + "\n Found:\n" + _existingRecordings);
                }
            }
        }, "2ab647ee2d3d421ce1fcf99da4b186d7", "246cd61c510beb744d5a498975a375fa");
        Context context = configuration.context;
        String name = configuration.name;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
        // The factory comes from the configuration, so the framework SQLite helper opens the file
        // under the configured name with the delegate as its callback.
        SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(config);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Only rows are deleted; the table and its AUTOINCREMENT counter in sqlite_sequence
        // remain, so new ids continue above the old ones.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `recordings`");
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> _shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<>(0);
        // No shadow tables or views are given, so only writes to recordings are tracked.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recordings");
    }

    @Override
    public sg4 getRecordingDao() {
        // Fast path without a lock; the check is repeated inside the lock so two threads never
        // each build a tg4.
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new tg4(this);
            }
        }
        return this.dao;
    }
}
