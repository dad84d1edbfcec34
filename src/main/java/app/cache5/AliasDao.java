/*
 * Stores alias name/value pairs in table aa, with p as key and v as value. upsertAliases writes a
 * whole list in one transaction while locking the class, so writers through any instance run one
 * at a time; loadAliases reads every row back.
 */
package app.cache5;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/** Reads and writes the alias table aa, keyed by p. */
public final class AliasDao extends BaseDao {
    public AliasDao(SQLiteDatabase database) {
        super(database);
    }

    public final void upsertAliases(List<AliasRecord> list) {
        synchronized (AliasDao.class) {
            try {
                db.beginTransaction();
                for (AliasRecord record : list) {
                    ContentValues values = new ContentValues();
                    values.put("p", record.name);
                    values.put("v", record.value);
                    // update returns the count of changed rows, so 0 means no row has this p yet;
                    // a name listed twice keeps its later value.
                    if (db.update("aa", values, "p=?", new String[]{record.name}) == 0) {
                        db.insert("aa", null, values);
                    }
                }
                // An exception skips this, leaving the batch unmarked as successful.
                db.setTransactionSuccessful();
            } catch (Exception e) {
            } finally {
                endTransaction();
            }
        }
    }

    public final List<AliasRecord> loadAliases() {
        List<AliasRecord> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = db.query("aa", new String[]{"p", "v"}, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                list.add(new AliasRecord(cursor.getString(0), cursor.getString(1)));
            }
        } catch (Exception e) {
        } finally {
            closeCursor(cursor);
        }
        // After a failed query this holds the rows read so far, possibly none, but is never null.
        return list;
    }
}
