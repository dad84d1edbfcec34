package app.cache5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Reads and writes the module table m_t; module names are stored encoded (ModuleRecord.Base64Codec). */
public final class Headers extends BaseDao {
    public Headers(SQLiteDatabase database) {
        super(database);
    }

    public final void saveModules(List<ModuleRecord> list) {
        synchronized (Headers.class) {
            try {
                db.beginTransaction();
                db.delete("m_t", null, null);
                for (ModuleRecord record : list) {
                    db.insert("m_t", null, record.toContentValues());
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                endTransaction();
            }
        }
    }

    public final void upsertModules(List<ModuleRecord> list) {
        synchronized (Headers.class) {
            try {
                db.beginTransaction();
                for (ModuleRecord record : list) {
                    String stored = ModuleRecord.Base64Codec.encode(record.getName());
                    if (db.update("m_t", record.toContentValues(), "m_n=?", new String[]{stored}) == 0) {
                        db.insert("m_t", null, record.toContentValues());
                    }
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                endTransaction();
            }
        }
    }

    public final List<ModuleRecord> loadModules() {
        return query(null, null);
    }

    /** The SDK's own module row (ModuleRecord.TABLE_NAME), or null. */
    public final ModuleRecord loadModule() {
        List<ModuleRecord> list = query("m_n=?",
                new String[]{ModuleRecord.Base64Codec.encode(ModuleRecord.getTableName())});
        return list.isEmpty() ? null : list.get(0);
    }

    /** The stored (encoded) name of the first module row, or null. */
    public final String firstName() {
        Cursor cursor = null;
        try {
            cursor = db.query("m_t", new String[]{"m_n"}, null, null, null, null, null);
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        } finally {
            closeCursor(cursor);
        }
    }

    /** Deletes the module rows with these stored (encoded) names. */
    public final void deleteModules(Set<String> names) {
        synchronized (Headers.class) {
            for (String name : names) {
                try {
                    db.delete("m_t", "m_n=?", new String[]{name});
                } catch (Exception e) {
                }
            }
        }
    }

    private List<ModuleRecord> query(String selection, String[] args) {
        List<ModuleRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("m_t", new String[]{"m_n", "c3", "d", "l_s_t", "m_i"}, selection, args, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(new ModuleRecord(ModuleRecord.Base64Codec.decode(cursor.getString(0)), cursor.getInt(1),
                        cursor.getString(2), cursor.getLong(3), cursor.getInt(4)));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        return list;
    }
}
