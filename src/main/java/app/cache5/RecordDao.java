/*
 * Data access for table "f", keyed by column f_n. The query methods turn rows into FileCacheRecord
 * objects, selected by a name pattern or by the st column, while the write methods insert or
 * update records and add deltas to the v_c counter. Writes run in one transaction under the
 * RecordDao.class lock, the same monitor CacheStore takes for its own writes to "f". Errors are
 * swallowed throughout: queries return whatever was collected before a failure, and writes give no
 * result.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class RecordDao extends BaseDao {
    public RecordDao(SQLiteDatabase database) {
        super(database);
    }

    public final List<FileCacheRecord> loadResultRecords() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Selects rows whose name matches the LIKE pattern; loadOtherRecords uses NOT LIKE
            // with the same pattern, so a row with a non-null name belongs to exactly one of the
            // two lists.
            cursor = super.db.query("f", null, "f_n LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileCacheRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            // The cursor is closed whether or not reading failed, and a failure part-way through
            // still returns the rows read so far.
            BaseDao.closeCursor(cursor);
        }
        return arrayList;
    }

    public final List<FileCacheRecord> loadOtherRecords() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            cursor = super.db.query("f", null, "f_n NOT LIKE ?", new String[]{"rs_d_%"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileCacheRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            BaseDao.closeCursor(cursor);
        }
        return arrayList;
    }

    public final List<FileCacheRecord> loadNotDoneRecords() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Leaves out rows with st equal to 64, the value CacheStore.markRecords sets.
            cursor = super.db.query("f", null, "st!=?", new String[]{"64"}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(new FileCacheRecord(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            BaseDao.closeCursor(cursor);
        }
        return arrayList;
    }

    /**
     * For each key, reads the current v_c and writes back the current value plus the delta; for
     * example, stored 3 with delta 2 becomes 5. Keys with no row in "f" are skipped and no new row
     * is inserted.
     */
    public final void addCounts(Map<String, Integer> map) {
        if (map == null || map.isEmpty()) {
            return;
        }
        // The lock and the transaction together keep each read-then-update from interleaving with
        // other writers that use RecordDao.class.
        synchronized (RecordDao.class) {
            try {
                super.db.beginTransaction();
                for (Map.Entry<String, Integer> entry : map.entrySet()) {
                    String key = entry.getKey();
                    int delta = entry.getValue();
                    Cursor cursor = null;
                    try {
                        cursor = super.db.query("f", new String[]{"v_c"}, "f_n=?", new String[]{key}, null, null, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            int i = cursor.getInt(0);
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("v_c", Integer.valueOf(delta + i));
                            super.db.update("f", contentValues, "f_n=?", new String[]{key});
                        }
                    } catch (Exception e) {
                    } finally {
                        BaseDao.closeCursor(cursor);
                    }
                }
                super.db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransaction();
            }
        }
    }

    public final List<String> loadTopNames() {
        ArrayList arrayList = new ArrayList();
        Cursor cursor = null;
        try {
            // Only rows with a positive counter count, sorted descending and limited to ten, so
            // the result holds between zero and ten names.
            cursor = super.db.query("f", new String[]{"f_n"}, "v_c>0", null, null, null, "v_c DESC", "10");
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    arrayList.add(cursor.getString(0));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            BaseDao.closeCursor(cursor);
        }
        return arrayList;
    }

    public final void upsertRecord(FileCacheRecord fileCacheRecord) {
        if (fileCacheRecord == null) {
            return;
        }
        synchronized (RecordDao.class) {
            try {
                super.db.beginTransaction();
                // Checking and then inserting under the lock and transaction stops another locked
                // writer from adding the same name between the two steps.
                if (exists(fileCacheRecord)) {
                    updateRecord(fileCacheRecord);
                } else {
                    super.db.insert("f", null, fileCacheRecord.toContentValues());
                }
                super.db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransaction();
            }
        }
    }

    public final void upsertRecords(List<FileCacheRecord> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        synchronized (RecordDao.class) {
            try {
                super.db.beginTransaction();
                for (FileCacheRecord fileCacheRecord : list) {
                    // Records are handled in list order; a duplicate name later in the list
                    // updates the row inserted earlier in the same transaction.
                    if (exists(fileCacheRecord)) {
                        updateRecord(fileCacheRecord);
                    } else {
                        super.db.insert("f", null, fileCacheRecord.toContentValues());
                    }
                }
                super.db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                super.endTransaction();
            }
        }
    }

    /**
     * Overwrites every column that toContentValues provides on rows with the same name. It takes
     * no lock of its own, so the upsert callers hold it.
     */
    public final void updateRecord(FileCacheRecord fileCacheRecord) {
        ContentValues contentValues = fileCacheRecord.toContentValues();
        super.db.update("f", contentValues, "f_n=?", new String[]{fileCacheRecord.fileName});
    }

    /**
     * True if at least one row has this file name. A query failure reports false, which sends the
     * upsert methods to the insert branch.
     */
    public final boolean exists(FileCacheRecord fileCacheRecord) {
        boolean found = false;
        Cursor cursor = null;
        try {
            cursor = super.db.query("f", new String[]{"_id"}, "f_n=?", new String[]{fileCacheRecord.fileName}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                found = true;
            }
        } catch (Exception e) {
            return false;
        } finally {
            BaseDao.closeCursor(cursor);
        }
        return found;
    }
}
