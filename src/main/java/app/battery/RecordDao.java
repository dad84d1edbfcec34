/*
 * Reads screen records from the "sr" table that AppDatabase creates, using the helper passed in by
 * AppDatabase.getRecordDao.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.log.entries.ScreenLog;
import kotlin.io.CloseableKt;

public final class RecordDao {
    public final SQLiteOpenHelper helper;

    public RecordDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    @SuppressLint({"Range"})
    public final List<ScreenLog> findBetween(long from, long to) {
        ArrayList arrayList = new ArrayList();
        // Both bounds are inclusive, and rows come back oldest first.
        Cursor cursorQuery = this.helper.getReadableDatabase().query("sr", null, "ts >= ? AND ts <= ?", new String[]{String.valueOf(from), String.valueOf(to)}, null, null, "ts ASC");
        try {
            while (cursorQuery.moveToNext()) {
                try {
                    // An iso value of exactly 1 maps to true, and any other value to false. A row
                    // that throws while being read is skipped, and the loop goes on.
                    arrayList.add(new ScreenLog(cursorQuery.getInt(cursorQuery.getColumnIndex("id")), cursorQuery.getLong(cursorQuery.getColumnIndex("ts")), cursorQuery.getInt(cursorQuery.getColumnIndex("iso")) == 1));
                } catch (Exception unused) {
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                // Closes the cursor on the failure path, while the original throwable is rethrown.
                CloseableKt.closeFinally(cursorQuery, th);
            }
        }
        // Closes the cursor on the normal path before the list is returned.
        CloseableKt.closeFinally(cursorQuery, null);
        return arrayList;
    }
}
