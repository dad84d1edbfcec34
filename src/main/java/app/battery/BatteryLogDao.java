/*
 * Reads battery log rows from the "br" table through a shared SQLiteOpenHelper. queryRange selects
 * rows whose ts lies in a window, ordered oldest first, maps each row to a BatteryLog and closes
 * the cursor on both normal and failing paths.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.log.entries.BatteryLog;
import kotlin.io.CloseableKt;

public final class BatteryLogDao {
    public final SQLiteOpenHelper helper;

    public BatteryLogDao(SQLiteOpenHelper openHelper) {
        helper = openHelper;
    }

    @SuppressLint({"Range"})
    public final List<BatteryLog> queryRange(long startTime, long endTime) {
        Cursor query;
        ArrayList arrayList = new ArrayList();
        // Both bounds are inclusive; a start later than the end yields an empty list.
        query = helper.getReadableDatabase().query("br", null, "ts >= ? AND ts <= ?", new String[]{String.valueOf(startTime), String.valueOf(endTime)}, null, null, "ts ASC");
        try {
            while (query.moveToNext()) {
                try {
                    // The cg column stores charging as an integer and only 1 counts as charging; a
                    // row that fails to map is skipped without ending the scan.
                    BatteryLog batteryLog = new BatteryLog(query.getInt(query.getColumnIndex("id")), query.getLong(query.getColumnIndex("ts")), query.getInt(query.getColumnIndex("ll")), query.getInt(query.getColumnIndex("cg")) == 1);
                    arrayList.add(batteryLog);
                } catch (Exception e) {
                }
            }
        } catch (Throwable e) {
            // Closes the cursor with the failure as cause, so a close error does not hide it, then
            // lets the failure propagate.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(query, e);
            }
        }
        CloseableKt.closeFinally(query, null);
        return arrayList;
    }
}
