/*
 * Opens and creates the SQLite database that holds the "br" and "sr" tables, and hands out one
 * process-wide instance through Provider. The file name comes from CacheRegistry.settings, so
 * loading this class also initialises CacheRegistry. Each DAO getter builds its object once, under
 * a lock, and passes this helper in, so all DAOs share one connection source. The schema is at
 * version 1 and there are no upgrade steps yet.
 */
package app.battery;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.jvm.internal.Intrinsics;

public final class AppDatabase extends SQLiteOpenHelper {

    public static final Provider provider;

    public static final String DB_NAME;
    public static volatile AppDatabase instance;

    static {
        // Provider is built before DB_NAME, so getInstance can run as soon as the class has
        // loaded.
        provider = new Provider();
        String name = CacheRegistry.settings.dbName();
        DB_NAME = name;
    }

    public volatile RecordDao records;

    public volatile BatteryLogDao batteryLogs;

    public AppDatabase(Context context) {
        // Version 1 with a null cursor factory; a version change would reach the empty onUpgrade
        // and leave the existing tables as they are.
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        if (database != null) {
            database.execSQL("CREATE TABLE IF NOT EXISTS br (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL, ll INTEGER NOT NULL, cg INTEGER NOT NULL)");
        }
        if (database != null) {
            // RecordDao.findBetween reads this table's ts and iso columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS sr (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL, iso INTEGER NOT NULL)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {}

    /**
     * Double-checked locking: the volatile field makes a DAO published by one thread visible to
     * the others, and the second check inside the lock stops two threads from each creating one.
     */
    public final BatteryLogDao getBatteryLogDao() {
        if (this.batteryLogs == null) {
            synchronized (this) {
                BatteryLogDao dao;
                if (this.batteryLogs == null) {
                    dao = new BatteryLogDao(this);
                    this.batteryLogs = dao;
                }
            }
        }

        BatteryLogDao logs = this.batteryLogs;
        Intrinsics.checkNotNull(logs);
        return logs;
    }

    public final RecordDao getRecordDao() {
        if (this.records == null) {
            synchronized (this) {
                RecordDao dao;
                if (this.records == null) {
                    dao = new RecordDao(this);
                    this.records = dao;
                }
            }
        }

        RecordDao recordDao = this.records;
        Intrinsics.checkNotNull(recordDao);
        return recordDao;
    }

    public static final class Provider {

        public final AppDatabase getInstance(Context context) {
            if (AppDatabase.instance == null) {
                synchronized (this) {
                    AppDatabase created;
                    if (AppDatabase.instance == null) {
                        AppDatabase.Provider unusedProvider = AppDatabase.provider;
                        // The singleton keeps the application context rather than the caller's
                        // context, so it does not hold on to a short-lived component.
                        Context appContext = context.getApplicationContext();
                        created = new AppDatabase(appContext);
                        AppDatabase.instance = created;
                    }
                }
            }

            AppDatabase result = AppDatabase.instance;
            Intrinsics.checkNotNull(result);
            return result;
        }
    }
}
