package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Rows of the experiments table e_t: one per experiment (fid, lid, vid), its keys and state. */
public final class ExperimentDao extends BaseDao {
    public ExperimentDao(SQLiteDatabase database) {
        super(database);
    }

    /** Replaces the stored experiments with the given list. */
    public final boolean insertEntries(List<CacheEntry> list) {
        synchronized (ExperimentDao.class) {
            try {
                db.beginTransaction();
                db.delete("e_t", null, null);
                for (CacheEntry entry : list) {
                    ContentValues values = new ContentValues();
                    values.put("fid", entry.fid);
                    values.put("lid", entry.url);
                    values.put("vid", entry.vid);
                    values.put("ks", TextUtils.join(",", entry.keys));
                    values.put("ts", entry.timestamp);
                    values.put("fl", entry.flag);
                    values.put("en", entry.enabled ? 1 : 0);
                    db.insert("e_t", null, values);
                }
                db.setTransactionSuccessful();
                return true;
            } catch (Exception e) {
                return false;
            } finally {
                endTransaction();
            }
        }
    }

    /** Stored experiments count as written (pending). */
    public final Set<CacheEntry> getEntries() {
        Set<CacheEntry> entries = new HashSet<>();
        Cursor cursor = null;
        try {
            cursor = db.query("e_t", new String[]{"fid", "lid", "vid", "ks", "ts", "fl", "en"},
                    null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                String keys = cursor.getString(3);
                entries.add(new CacheEntry(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        new HashSet<>(TextUtils.isEmpty(keys) ? Arrays.<String>asList() : Arrays.asList(keys.split(","))),
                        cursor.getLong(4), cursor.getInt(6) == 1, true, (byte) cursor.getInt(5)));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return entries;
    }

    public final boolean updateEntries(List<CacheEntry> list, boolean enabled) {
        synchronized (ExperimentDao.class) {
            try {
                ContentValues values = new ContentValues();
                values.put("en", enabled ? 1 : 0);
                for (CacheEntry entry : list) {
                    db.update("e_t", values, "fid=? AND lid=? AND vid=?",
                            new String[]{entry.fid, entry.url, entry.vid});
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
}
