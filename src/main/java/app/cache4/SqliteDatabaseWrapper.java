/*
 * Wraps one SQLiteDatabase opened from a file path, offering raw SQL queries and closing. The
 * constructor opens it and leaves the field null on failure. Query and close check that field, and
 * every exception is swallowed, so callers see failure only as a null cursor.
 */
package app.cache4;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseWrapper {

    public SQLiteDatabase database;

    /**
     * 打开数据库
     */
    public SqliteDatabaseWrapper(Context context, String dbFullPath) {
        try {
            // The flags ask for read-only access without localized collators; any exception here
            // leaves database null rather than failing construction.
            this.database = SQLiteDatabase.openDatabase(dbFullPath, null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS | SQLiteDatabase.CREATE_IF_NECESSARY, null);
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 关闭数据库
     */
    public final void close() {
        try {
            if (this.database != null) {
                SQLiteDatabase db = this.database;
                // Close does not reset the field, so a later query throws inside rawQuery and
                // returns null.
                db.close();
            }
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * 查询数据库
     */
    public final Cursor query(String sql, String[] selectionArgs) {
        if (this.database == null) {
            return null;
        }
        try {
            SQLiteDatabase db = this.database;
            return db.rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            return null;
        }
    }
}
