/*
 * Static facade over one SQLite database named "cdb". init registers five schema objects and
 * builds the SchemaHelper from them; every other method gets a readable or writable database from
 * that helper, wraps it in a short-lived DAO and delegates to it. init must run first: until then,
 * or whenever the helper returns no database, reads return an empty list, empty set, null or zero,
 * and writes silently do nothing. Some methods run SQL directly on tables "aa", "f", "a" and
 * "m_t", locking on the matching DAO class so those writes are serialized with other code holding
 * the same monitor.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;

public final class CacheStore {
    /**
     * Assigned only by init and null before it, which is why every method checks it before
     * touching the database.
     */
    public static SchemaHelper dbHelper;
    public static final CacheStore instance = new CacheStore();
    /**
     * Holds the schema objects in the order init adds them; this list is what SchemaHelper
     * receives.
     */
    public static final ArrayList<Migration> schemas = new ArrayList();

    /**
     * Must be called before any other method here, otherwise each of them hits the null-helper
     * branch.
     */
    public static void init() {
        schemas.add(new MessageTableSchema());
        schemas.add(new TableSchema());
        schemas.add(new AppTableSchema());
        schemas.add(new DatabaseSchema());
        schemas.add(new ExpTableSchema());
        dbHelper = new SchemaHelper(schemas, "cdb");
    }

    public static void saveAliases(List<AliasRecord> list) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        // Reading the static field into a local once means the null check and the later use see
        // the same helper.
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new AliasDao(db).upsertAliases(list);
    }

    public static List<AliasRecord> loadAliases() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return new ArrayList();
        }
        return new AliasDao(db).loadAliases();
    }

    public static void deleteAlias(String key) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        BaseDao aliasDao = new AliasDao(db);
        // Locking on AliasDao.class serializes this delete with any other code that synchronizes
        // on that class.
        synchronized (AliasDao.class) {
            aliasDao.db.delete("aa", "p=?", new String[]{key});
        }
    }

    public static boolean insertEntries(List<CacheEntry> list) {
        SQLiteDatabase db;
        // An empty list returns false before any database is opened, so false means either nothing
        // to insert or no database.
        if (list.isEmpty()) {
            return false;
        }
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return false;
        }
        return new ExperimentDao(db).insertEntries(list);
    }

    public static Set<CacheEntry> loadExperiments() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            // Kotlin's emptySet is read-only, so callers must not try to add to the result in the
            // no-database case.
            return SetsKt.emptySet();
        }
        return new ExperimentDao(db).getEntries();
    }

    public static boolean updateEntries(List<CacheEntry> list, boolean flag) {
        SQLiteDatabase db;
        if (list.isEmpty()) {
            return false;
        }
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return false;
        }
        return new ExperimentDao(db).updateEntries(list, flag);
    }

    public static void saveModules(List<ModuleRecord> list) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new Headers(db).saveModules(list);
    }

    public static List<ModuleRecord> loadModules() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return new ArrayList();
        }
        return new Headers(db).loadModules();
    }

    public static ModuleRecord loadModule() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            // Returns null here rather than an empty value, so callers must null-check the result.
            return null;
        }
        return new Headers(db).loadModule();
    }

    public static void deleteMeta() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        Headers headers = new Headers(db);
        // Only the name returned by firstName is cleaned up; when it is null, neither table is
        // touched.
        String moduleName = headers.firstName();
        if (moduleName != null) {
            // Rows in "a" are removed before the "m_t" row with the same m_n, and the two deletes
            // do not share a transaction.
            new ModuleStore(db).db.delete("a", "m_n=?", new String[]{moduleName});
            headers.db.delete("m_t", "m_n=?", new String[]{moduleName});
        }
    }

    public static void saveModuleRecords(List<ModuleRecord> list) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new Headers(db).upsertModules(list);
    }

    public static void deleteMetaRows() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        BaseDao moduleStore = new ModuleStore(db);
        synchronized (ModuleStore.class) {
            // Any delete failure is swallowed, so the caller gets no signal that rows remained.
            try {
                moduleStore.db.delete("a", "m_n=?", new String[]{ModuleRecord.getTableName()});
            } catch (Exception e) {
            }
        }
    }

    public static void replaceRecords(List<CacheRecord> list) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        // Delegates to ModuleStore.saveRecords; updateRecords makes the same call.
        new ModuleStore(db).saveRecords(list);
    }

    public static void updateRecords(List<CacheRecord> list) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new ModuleStore(db).saveRecords(list);
    }

    public static Map<String, String> getValues(String key, long value) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return new HashMap();
        }
        return new ModuleStore(db).loadValues(key, value);
    }

    public static int getModuleCount() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return 0;
        }
        return new ModuleStore(db).count();
    }

    public static void pruneNames(Set<String> set) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        // The names have to be queried before deleteKeys removes them; otherwise foundKeys would
        // come back empty and Headers would delete nothing.
        ModuleStore moduleStore = new ModuleStore(db);
        Set<String> foundKeys = moduleStore.queryNames(set);
        // deleteKeys gets the full input set, while Headers later gets only the names that were
        // actually found.
        moduleStore.deleteKeys(set);
        new Headers(db).deleteModules(foundKeys);
    }

    public static void incrementCounts(Map<String, Integer> map) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new ModuleStore(db).addCounts(map);
    }

    public static void resetCounters() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        BaseDao recordDao = new RecordDao(db);
        // Each reset has its own try, so a failure on table "f" does not prevent the reset of
        // table "a".
        try {
            synchronized (RecordDao.class) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("v_c", (Integer) 0);
                // A null where clause updates every row, setting v_c to 0 throughout "f".
                recordDao.db.update("f", contentValues, null, null);
            }
        } catch (Exception e) {
        }
        BaseDao moduleStore = new ModuleStore(db);
        try {
            synchronized (ModuleStore.class) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("v_c", (Integer) 0);
                // Same zeroing of v_c, applied to every row of "a" under the ModuleStore lock.
                moduleStore.db.update("a", contentValues, null, null);
            }
        } catch (Exception e) {
        }
    }

    public static void resetMetaTimes() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        BaseDao headers = new Headers(db);
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("l_s_t", (Integer) 0);
            // Sets l_s_t to 0 on every "m_t" row; unlike the counter resets, this runs without a
            // class lock.
            headers.db.update("m_t", contentValues, null, null);
        } catch (Exception e) {
        }
    }

    public static void saveRecord(FileCacheRecord fileCacheRecord) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new RecordDao(db).upsertRecord(fileCacheRecord);
    }

    public static void saveRecords(List<FileCacheRecord> list) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new RecordDao(db).upsertRecords(list);
    }

    public static void addCounts(Map<String, Integer> map) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        new RecordDao(db).addCounts(map);
    }

    public static List<FileCacheRecord> loadRecords() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return null;
        }
        // Returns rows whose st is not 64, the value markRecords writes.
        return new RecordDao(db).loadNotDoneRecords();
    }

    public static List<FileCacheRecord> loadAllRecords() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return null;
        }
        return new RecordDao(db).loadResultRecords();
    }

    public static List<FileCacheRecord> loadFileRecords() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return null;
        }
        return new RecordDao(db).loadOtherRecords();
    }

    public static void deleteRecords(Collection<FileCacheRecord> collection) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        BaseDao recordDao = new RecordDao(db);
        synchronized (RecordDao.class) {
            try {
                // All deletes share one transaction; an exception before setTransactionSuccessful
                // means the transaction is never marked successful when BaseDao's endTransaction
                // runs in finally.
                recordDao.db.beginTransaction();
                for (FileCacheRecord fileCacheRecord : collection) {
                    // Rows are matched by file name only, so any other fields of the passed
                    // records play no part.
                    recordDao.db.delete("f", "f_n=?", new String[]{fileCacheRecord.fileName});
                }
                recordDao.db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                recordDao.endTransaction();
            }
        }
    }

    public static void markRecords(ArrayList<FileCacheRecord> arrayList) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.writableDb()) == null) {
            return;
        }
        BaseDao recordDao = new RecordDao(db);
        try {
            synchronized (RecordDao.class) {
                ContentValues contentValues = new ContentValues();
                // 64 is the st value that loadNotDoneRecords excludes, so marked rows drop out of
                // that query.
                contentValues.put("st", Integer.valueOf(64));
                // One placeholder per record name
                StringBuilder sb = new StringBuilder("f_n in (");
                // For three records the clause becomes "f_n in (?,?,?)", and the names are bound
                // in the same order as the list.
                int size = arrayList.size();
                for (int i = 0; i < size; i++) {
                    if (i > 0) {
                        sb.append(",");
                    }
                    sb.append("?");
                }
                sb.append(")");
                ArrayList<String> names = new ArrayList<>();
                for (FileCacheRecord fileCacheRecord : arrayList) {
                    names.add(fileCacheRecord.fileName);
                }
                // Every row whose name is in the list gets st=64 in a single update statement.
                recordDao.db.update("f", contentValues, sb.toString(), names.toArray(new String[0]));
            }
        } catch (Exception e) {
        }
    }

    public static List<String> loadKeys() {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return new ArrayList();
        }
        // Returns up to ten names with a positive v_c, highest first, as built by
        // RecordDao.loadTopNames.
        return new RecordDao(db).loadTopNames();
    }

    public static String lookupValue(String key) {
        SQLiteDatabase db;
        SchemaHelper helper = dbHelper;
        if (helper == null || (db = helper.readableDb()) == null) {
            return null;
        }
        // Reads the value through ModuleStore.readLocked and returns null when no database is
        // available.
        return new ModuleStore(db).readLocked(key);
    }
}
