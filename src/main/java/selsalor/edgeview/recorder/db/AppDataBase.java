/*
 * Creates one Room database for saved recordings, named saved_recordings.db, without using Room's
 * builder. getInstance assembles a DatabaseConfiguration, loads the generated AppDataBase_Impl by
 * reflection, initializes it, and stores it with a ug4 made from its DAO. Later calls return the
 * stored instance, and getRepository hands out that ug4.
 */
package selsalor.edgeview.recorder.db;

import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.google.android.gms.dynamic.sg4;
import com.google.android.gms.dynamic.sh;
import com.google.android.gms.dynamic.ug4;

import java.util.concurrent.Executor;

public  abstract class AppDataBase extends RoomDatabase {
    /**
     * Null until getInstance completes once; if building throws before it is assigned, it stays
     * null and the next call tries again.
     */
    public static AppDataBase instance;
    public ug4 repository;

    public abstract sg4 getRecordingDao();
    /**
     * The context is read only on the first call; once the instance exists, later calls return it
     * without looking at their argument, even a null one.
     */
    public static AppDataBase getInstance(Context context) {
        if (instance == null) {
            String databaseName = "saved_recordings.db";
            if (databaseName.trim().length() == 0) {
                throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
            }
            RoomDatabase.JournalMode journalMode = RoomDatabase.JournalMode.AUTOMATIC;
            RoomDatabase.MigrationContainer migrationContainer = new RoomDatabase.MigrationContainer();

            if (context == null) {
                throw new IllegalArgumentException("Cannot provide null context for the database.");
            }
            // The same IO executor is passed twice below, serving both queries and transactions.
            Executor executor = ArchTaskExecutor.getIOThreadExecutor();
            FrameworkSQLiteOpenHelperFactory factory = new FrameworkSQLiteOpenHelperFactory();
            DatabaseConfiguration configuration = new DatabaseConfiguration(context, databaseName, factory, migrationContainer, null, false,
                    journalMode, executor, executor, false, true, false, null);

            // the generated implementation is looked up by name next to this class
            String packageName = AppDataBase.class.getPackage().getName();
            String canonicalName = AppDataBase.class.getCanonicalName();
            // Example: "selsalor.edgeview.recorder.db.AppDataBase" minus its package gives
            // "AppDataBase", which becomes "AppDataBase_Impl". Dots in nested class names become
            // underscores.
            String implName = (!packageName.isEmpty() ? canonicalName.substring(packageName.length() + 1) : canonicalName)
                    .replace('.', '_') + "_Impl";
            Object database;
            try {
                // newInstance needs a public no-argument constructor on the generated class; each
                // reflection failure below is rethrown as a RuntimeException naming AppDataBase.
                database = Class.forName(packageName.isEmpty() ? implName : packageName + "." + implName).newInstance();
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(sh.a("cannot find implementation for ")
                        .append(AppDataBase.class.getCanonicalName()).append(". ").append(implName)
                        .append(" does not exist").toString());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(sh.a("Cannot access the constructor")
                        .append(AppDataBase.class.getCanonicalName()).toString());
            } catch (InstantiationException e) {
                throw new RuntimeException(sh.a("Failed to create an instance of ")
                        .append(AppDataBase.class.getCanonicalName()).toString());
            }
            RoomDatabase roomDatabase = (RoomDatabase) database;
            // init runs the implementation's createOpenHelper with this configuration; the
            // database file itself is opened later, on first use.
            roomDatabase.init(configuration);
            instance = (AppDataBase) roomDatabase;
            // The repository wraps the DAO from AppDataBase_Impl, which builds that DAO once and
            // caches it.
            instance.repository = new ug4(instance.getRecordingDao());

        }
        return instance;
    }

    public ug4 getRepository() {
        return repository;
    }


}
