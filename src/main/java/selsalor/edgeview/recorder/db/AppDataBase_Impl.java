package selsalor.edgeview.recorder.db;

import android.content.Context;
import android.database.Cursor;

import com.google.android.gms.dynamic.af;
import com.google.android.gms.dynamic.bf;
import com.google.android.gms.dynamic.ff;
import com.google.android.gms.dynamic.hf;
import com.google.android.gms.dynamic.ie;
import com.google.android.gms.dynamic.ne;
import com.google.android.gms.dynamic.qe;
import com.google.android.gms.dynamic.sg4;
import com.google.android.gms.dynamic.sh;
import com.google.android.gms.dynamic.tg4;
import com.google.android.gms.dynamic.ve;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Found by name from AppDataBase.getInstance, so renaming or moving this class breaks that lookup.
 */
public final class AppDataBase_Impl extends AppDataBase {

    /**
     * Volatile so the double-checked creation in getRecordingDao publishes a fully built DAO to
     * other threads.
     */
    public volatile sg4 dao;

    @Override
    public bf a(ie configuration) {
        // The first hash string passed below is the same value written into room_master_table, so
        // keep the two identical.
        qe openHelper = new qe(configuration, new qe.a(1) {
            @Override
            public void a(af _db) {

                ((ff) _db).b.execSQL("CREATE TABLE IF NOT EXISTS `recordings` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mName` TEXT, `mFilePath` TEXT, `mLength` INTEGER NOT NULL, `mTime` INTEGER NOT NULL)");
                // Every statement uses IF NOT EXISTS, so running this on an existing file creates
                // nothing twice.
                ff database = (ff) _db;
                database.b.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // A fixed row id with INSERT OR REPLACE keeps at most one identity row.
                database.b.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2ab647ee2d3d421ce1fcf99da4b186d7')");
            }

            @Override
            public void b(af _db) {
                ((ff) _db).b.execSQL("DROP TABLE IF EXISTS `recordings`");
            }

            @Override
            public void c(af _db) {
            }

            @Override
            public void d(af db) {
                // Trigger names are collected and the cursor is closed before any DROP runs, so
                // the schema does not change under an open cursor.
                List<String> _dropSql = new ArrayList();
                ff database = (ff) db;
                Cursor _cursor = database.a("SELECT name FROM sqlite_master WHERE type = 'trigger'");
                try {
                    while (_cursor.moveToNext()) {
                        _dropSql.add(_cursor.getString(0));
                    }
                } finally {
                    _cursor.close();
                }

                for (String _drop : _dropSql) {
                    // Only triggers with this prefix are dropped. Other triggers stay.
                    if (_drop.startsWith("room_fts_content_sync_")) {
                        String dropTrigger = sh.a("DROP TRIGGER IF EXISTS ", _drop);
                        database.b.execSQL(dropTrigger);
                    }
                }
            }

            @Override
            public void e(af _db) {
                // Checks the table on disk against the expected columns. Any difference in
                // columns, foreign keys or indices throws the IllegalStateException below, which
                // shows both descriptions.
                HashMap<String, ve.a> _columnsRecordings = new HashMap(5);
                _columnsRecordings.put("id", new ve.a("id", "INTEGER", true, 1));
                _columnsRecordings.put("mName", new ve.a("mName", "TEXT", false, 0));
                _columnsRecordings.put("mFilePath", new ve.a("mFilePath", "TEXT", false, 0));
                _columnsRecordings.put("mLength", new ve.a("mLength", "INTEGER", true, 0));
                _columnsRecordings.put("mTime", new ve.a("mTime", "INTEGER", true, 0));
                HashSet<ve.b> _foreignKeysRecordings = new HashSet(0);
                HashSet<ve.d> _indicesRecordings = new HashSet(0);
                ve _infoRecordings = new ve("recordings", _columnsRecordings, _foreignKeysRecordings, _indicesRecordings);
                String tableInfoQuery = sh.a("PRAGMA table_info(`", "recordings", "`)");
                ff database = (ff) _db;
                Cursor _cursor = database.a(tableInfoQuery);
                Map<String, ve.a> _existingColumnsRecordings = new HashMap();
                try {
                    // With no result columns the found map stays empty, which never equals the
                    // five expected columns.
                    if (_cursor.getColumnCount() > 0) {
                        int _cursorNameIndex = _cursor.getColumnIndex("name");
                        int _cursorTypeIndex = _cursor.getColumnIndex("type");
                        int _cursorNotNullIndex = _cursor.getColumnIndex("notnull");
                        int _cursorPkIndex = _cursor.getColumnIndex("pk");
                        while (_cursor.moveToNext()) {
                            String _cursorName = _cursor.getString(_cursorNameIndex);
                            String _cursorType = _cursor.getString(_cursorTypeIndex);
                            boolean _cursorNotNull = _cursor.getInt(_cursorNotNullIndex) != 0;
                            int _cursorPk = _cursor.getInt(_cursorPkIndex);
                            _existingColumnsRecordings.put(_cursorName, new ve.a(_cursorName, _cursorType, _cursorNotNull, _cursorPk));
                        }
                    }
                    _cursor.close();
                    Set<ve.b> _existingForeignKeysRecordings = new HashSet();
                    Cursor _cursor2 = database.a(new StringBuilder().append("PRAGMA foreign_key_list(`").append("recordings").append("`)").toString());
                    try {
                        int _idColumnIndex = _cursor2.getColumnIndex("id");
                        int _seqColumnIndex = _cursor2.getColumnIndex("seq");
                        int _tableColumnIndex = _cursor2.getColumnIndex("table");
                        int _onDeleteColumnIndex = _cursor2.getColumnIndex("on_delete");
                        int _onUpdateColumnIndex = _cursor2.getColumnIndex("on_update");
                        List<ve.c> _columnList = ve.a(_cursor2);
                        int _count = _cursor2.getCount();
                        for (int i = 0; i < _count; i++) {
                            _cursor2.moveToPosition(i);
                            // Each foreign key gets one entry from its seq 0 row. All of its
                            // columns are then gathered by id. Example: a two-column key with id 0
                            // has rows with seq 0 and 1, and yields one entry with both columns.
                            if (_cursor2.getInt(_seqColumnIndex) == 0) {
                                int _id = _cursor2.getInt(_idColumnIndex);
                                List<String> _columnsList = new ArrayList();
                                List<String> _referenceColumnsList = new ArrayList();
                                for (ve.c _k : _columnList) {
                                    if (_k.b == _id) {
                                        _columnsList.add(_k.d);
                                        _referenceColumnsList.add(_k.e);
                                    }
                                }
                                _existingForeignKeysRecordings.add(new ve.b(_cursor2.getString(_tableColumnIndex), _cursor2.getString(_onDeleteColumnIndex), _cursor2.getString(_onUpdateColumnIndex), _columnsList, _referenceColumnsList));
                            }
                        }
                        _cursor2.close();
                        Cursor _cursor3 = database.a(sh.a("PRAGMA index_list(`", "recordings", "`)"));
                        Set<ve.d> _existingIndicesRecordings=null;
                        try {
                            int _nameColumnIndex = _cursor3.getColumnIndex("name");
                            int _originColumnIndex = _cursor3.getColumnIndex("origin");
                            int _uniqueColumnIndex = _cursor3.getColumnIndex("unique");
                            if (!(_nameColumnIndex == -1 || _originColumnIndex == -1 || _uniqueColumnIndex == -1)) {
                                 _existingIndicesRecordings = new HashSet<>();
                                while (_cursor3.moveToNext()) {
                                    // Only indices made by CREATE INDEX (origin "c") are compared.
                                    // Those made by PRIMARY KEY or UNIQUE constraints are skipped.
                                    if ("c".equals(_cursor3.getString(_originColumnIndex))) {
                                        ve.d _index = ve.a(database, _cursor3.getString(_nameColumnIndex), _cursor3.getInt(_uniqueColumnIndex) == 1);
                                        // an unreadable index leaves the index set unknown
                                        if (_index == null) {
                                            _existingIndicesRecordings = null;
                                            break;
                                        }
                                        _existingIndicesRecordings.add(_index);
                                    }
                                }
                            }
                        } finally {
                            _cursor3.close();
                        }
                        ve _infoRecordings2 = new ve("recordings", _existingColumnsRecordings, _existingForeignKeysRecordings, _existingIndicesRecordings);
                        if (!_infoRecordings.equals(_infoRecordings2)) {
                            throw new IllegalStateException("Migration didn't properly handle recordings(selsalor.edgeview.recorder.db.RecordingItem).\n Expected:\n" + _infoRecordings + "\n Found:\n" + _infoRecordings2);
                        }
                    } finally {
                        _cursor2.close();
                    }
                } finally {
                    _cursor.close();
                }
            }
        }, "2ab647ee2d3d421ce1fcf99da4b186d7", "246cd61c510beb744d5a498975a375fa");
        Context context = configuration.b;
        String name = configuration.c;
        // The context is taken from the configuration and must be non-null.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        bf.b config = new bf.b(context, name, openHelper);
        bf _helper = ((hf) configuration.a).a(config);
        return _helper;
    }

    @Override
    public ne d() {
        // No shadow tables or views. Only "recordings" is tracked.
        HashMap<String, String> _shadowTablesMap = new HashMap(0);
        HashMap<String, Set<String>> _viewTables = new HashMap(0);
        return new ne(this, _shadowTablesMap, _viewTables, "recordings");
    }

    @Override
    public sg4 getRecordingDao() {
        // Fast path without locking once the DAO exists. The second null check inside the lock
        // keeps a single tg4 when threads race.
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
