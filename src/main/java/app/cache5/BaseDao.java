/*
 * Base for data-access classes built on one SQLiteDatabase, with helpers that close a cursor and
 * end a transaction while swallowing exceptions.
 */
package app.cache5;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;

import app.core.security.util.IoUtils;

public abstract class BaseDao {
    public final SQLiteDatabase db;

    public BaseDao(SQLiteDatabase database) {
        this.db = database;
    }

    public static void closeCursor(final Cursor cursor) {
        if (cursor == null) {
            return;
        }

        // On API 16 and above closing goes through IoUtils; below it, close is called directly and
        // any exception is dropped.
        if (Build.VERSION.SDK_INT >= 16) {
            IoUtils.closeCursor(cursor);
            return;
        }
        try {
            cursor.close();
        } catch (Exception e) {
            // ignore
        }
    }

    public final void endTransaction() {
        try {
            // The inTransaction check makes this a no-op when no transaction is open.
            if (this.db.inTransaction()) {
                this.db.endTransaction();
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
