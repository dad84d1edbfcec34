/*
 * Stores the current battery level and charging state as a new "br" row unless the newest stored
 * row already has the same level and charging flag. It runs as a Kotlin suspend lambda: invoke and
 * create build a fresh task carrying the same snapshot, and invokeSuspend does all the work in one
 * pass without suspending. The newest row is read and the new one written through the shared DAO's
 * helper, and insert failures are swallowed.
 */
package app.battery;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.log.BatterySnapshot;
import app.log.BatteryStatus;
import app.log.PowerMonitor;
import app.log.entries.BatteryLog;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * 插入一条充电/电量变化记录到数据库
 *
 * 如果当前状态与最近一条记录相同则不重复插入
 */
@DebugMetadata(
        c = "com.bl.BatteryRecorder$Companion$recordBatteryLog$1$1",
        f = "BatteryRecorder.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BatteryLogInsertTask extends SuspendLambda implements Function2<Object, Object, Object> {
    // Battery reading given at construction; invoke and create pass it into each new task.
    public final BatterySnapshot snapshot;

    @Override
    public Object invoke(Object o, Object o1) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        Continuation continuation = (Continuation) o1;
        // Builds a new task bound to the given continuation and runs it at once; the coroutine
        // scope argument is not used.
        return new BatteryLogInsertTask(snapshot, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value carries a failure before any work is done.
        ResultKt.throwOnFailure(obj);
        // Both the charging and the full status count as charging, so a battery reporting full is
        // recorded with charging true.
        boolean charging = this.snapshot.getStatus() == BatteryStatus.BATTERY_STATUS_CHARGING || this.snapshot.getStatus() == BatteryStatus.BATTERY_STATUS_FULL;
        Cursor query;
        BatteryLog batteryLog;
        BatteryLogDao dao = AppDatabase.provider.getInstance(PowerMonitor.INSTANCE.getContext()).getBatteryLogDao();
        // Fetches only the newest row by ordering on ts descending with a limit of 1.
        query = dao.helper.getReadableDatabase().query("br", null, null, null, null, null, "ts DESC", "1");
        try {
            if (query.moveToFirst()) {
                batteryLog = new BatteryLog(query.getInt(query.getColumnIndex("id")), query.getLong(query.getColumnIndex("ts")), query.getInt(query.getColumnIndex("ll")), query.getInt(query.getColumnIndex("cg")) == 1);
            } else {
                batteryLog = null;
            }
        } catch (Exception e) {
            // A newest row that cannot be read is treated as no previous record, which leads to an
            // insert.
            batteryLog = null;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(query, e);
            }
        }
        CloseableKt.closeFinally(query, null);
        // Skips the write only when both flag and level match; e.g. newest row level 80 not
        // charging and snapshot 80 discharging gives no write, while a snapshot of 79 adds a row.
        if (batteryLog != null && batteryLog.isCharging() == charging && batteryLog.getLevel() == this.snapshot.getLevel()) {
            return Unit.INSTANCE;
        }
        // The id is never put into ContentValues below, so the stored id comes from the database,
        // not this 0.
        BatteryLog batteryLog2 = new BatteryLog(0, System.currentTimeMillis(), this.snapshot.getLevel(), charging, 1, null);
        try {
            SQLiteDatabase writableDatabase = dao.helper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("ts", batteryLog2.getTimestamp());
            contentValues.put("ll", batteryLog2.getLevel());
            contentValues.put("cg", batteryLog2.isCharging());
            // Conflict value 5 is SQLiteDatabase.CONFLICT_REPLACE, so a clashing row is replaced
            // instead of the insert failing.
            writableDatabase.insertWithOnConflict("br", null, contentValues, 5);
            return Unit.INSTANCE;
        } catch (Exception e) {
            return Unit.INSTANCE;
        }
    }

    public BatteryLogInsertTask(BatterySnapshot snapshot, Continuation<? super BatteryLogInsertTask> continuation) {
        // Arity 2 matches the scope and continuation arguments taken by invoke.
        super(2, (Continuation) continuation);
        this.snapshot = snapshot;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Gives the coroutine machinery a new task with the same snapshot for each start.
        return (Continuation<Unit>) (Continuation) new BatteryLogInsertTask(snapshot, (Continuation) continuation);
    }
}
