/*
 * Serves a file scan index stored through ScanDatabaseHelper in three tables: file_indexer,
 * dup_indexer and root_indexer. Insert, update, delete, bulkInsert and merge act only when the
 * binder caller has the uid recorded in onCreate; query has no such check. A scan fills
 * dup_indexer through bulkInsert with code 102. call("merge") then reconciles file_indexer against
 * dup_indexer and empties it. root_indexer rows are added one at a time, and a failed insert falls
 * back to the id of an existing row with the same rd.
 */
package androidx.tabmanagers.cores

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Process
import app.cache2.ScanDatabaseHelper
import app.cleaner.scan.ServiceLocator

class FileIndexProvider : ContentProvider() {
    @JvmField
    val matcher = lazy {
        val m = UriMatcher(UriMatcher.NO_MATCH)
        val authority = ServiceLocator.getAuthorities().fileAuthorities
        m.addURI(authority, "file_indexer", 101)
        m.addURI(authority, "dup_indexer", 102)
        m.addURI(authority, "root_indexer", 103)
        m
    }
    @JvmField
    var ownUid = -1
    override fun onCreate(): Boolean {
        ownUid = Process.myUid()
        return true
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        // writes are only accepted from this app's own uid
        var callingUid = Binder.getCallingUid()
        if (callingUid != ownUid) return null
        val db = openDatabase() ?: return null
        val code = getMatcher().match(uri)
        // Only root_indexer inserts are supported; every other code returns null.
        if (code == 103) {
            var rowId: Long = -1
            try {
                rowId = db.insertOrThrow("root_indexer", null, values)
            } catch (ignored: Exception) {
            }
            try {
                // When the insert fails, the id of a row already holding the same rd value is
                // returned instead, so a repeated root still yields a usable URI. A null values
                // map throws here, the exception is caught, and the method returns null.
                if (rowId <= 0 && values!!.containsKey("rd")) {
                    val parent = values.getAsString("rd")
                    val cursor = db.query(
                        "root_indexer",
                        arrayOf("_id"), "rd=?",
                        arrayOf(parent), null, null, null
                    )
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            rowId = cursor.getLong(0)
                        }
                        cursor.close()
                    }
                }
                if (rowId > 0) {
                    return Uri.withAppendedPath(uri, rowId.toString())
                }
            } catch (ignored: Exception) {
            }
            return null
        }
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // by default file_indexer rows are joined with root_indexer on rd
        var tableName = "file_indexer left join root_indexer on file_indexer.rd=root_indexer._id"
        val code = getMatcher().match(uri)
        // 102 and 103 read their table on its own. Any other code uses the join, so root_indexer
        // columns come back alongside file rows.
        when (code) {
            102 -> tableName = "dup_indexer"
            103 -> tableName = "root_indexer"
        }
        var cursor: Cursor? = null
        try {
            // Any failure, including a null database hit by !!, returns a null cursor.
            cursor = openDatabase()!!.query(
                tableName,
                projection,
                selection,
                selectionArgs,
                null,
                null, sortOrder
            )
        } catch (ignored: Exception) {
        }
        return cursor
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        val callingUid = Binder.getCallingUid()
        // A caller with a different uid gets 0, the same value as "no rows changed".
        if (callingUid != ownUid) return 0
        var tableName = "file_indexer"
        val code = getMatcher().match(uri)
        when (code) {
            102 -> tableName = "dup_indexer"
            103 -> tableName = "root_indexer"
        }
        var cursor = 0
        try {
            // Despite its name, cursor holds the count of updated rows.
            cursor = openDatabase()!!.update(tableName, values, selection, selectionArgs)
        } catch (ignored: Exception) {
        }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        var callingUid = Binder.getCallingUid()
        if (callingUid != ownUid) return 0
        val db = openDatabase() ?: return 0
        var tableName = "file_indexer"
        val code = getMatcher().match(uri)
        // 102 and 103 are redirected; any other code deletes from file_indexer.
        when (code) {
            102 -> tableName = "dup_indexer"
            103 -> tableName = "root_indexer"
        }
        return try {
            db.delete(tableName, selection, selectionArgs)
        } catch (ignored: Exception) {
            0
        }
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {
        var table = -1
        val uid = Binder.getCallingUid()
        // A caller with a different uid gets -1, while an empty array from the own uid gets 0.
        if (uid != ownUid) return table
        if (values.isEmpty()) return 0
        var tableName = "file_indexer"
        val code = getMatcher().match(uri)
        when (code) {
            // Only 102 is redirected; code 103 and any other code insert into file_indexer.
            102 -> tableName = "dup_indexer"
        }
        val db = openDatabase()
        if (db == null) {
            return table
        }

        // The insert is all-or-nothing. Any failing row returns -1, and endTransaction in finally
        // rolls back the rows inserted before it.
        db.beginTransaction()
        try {
            for (i in values.indices) {
                val rowId = db.insertOrThrow(tableName, null, values[i])
                if (rowId <= 0) {
                    throw SQLException("Failed to insert row into $uri")
                }
            }
            db.setTransactionSuccessful()
        } catch (ignored: Exception) {
            return -1
        } finally {
            db.endTransaction()
        }
        table = values.size
        return table
    }

    fun getMatcher(): UriMatcher {
        return matcher.value
    }

    @JvmField
    var writableDb: SQLiteDatabase? = null

    /**
     * Caches the first handle that opens. A failure leaves writableDb null, so callers get null
     * and the next call retries.
     */
    @Synchronized
    fun openDatabase(): SQLiteDatabase? {
        try {
            if (writableDb == null) {
                val helper = ScanDatabaseHelper(context)
                writableDb = helper.writableDatabase
            }
        } catch (ignored: Exception) {
        }
        return writableDb
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        val db = openDatabase()
        if (db == null) {
            return null
        }
        if ("merge" == method) {
            if (Binder.getCallingUid() != ownUid) return null
            // arg is the ct value stamped on matched rows, and a null arg throws. Example:
            // file_indexer holds A and B and dup_indexer holds B and C. C is inserted first, and
            // the update then matches both B and C, so both get the new ct. A is deleted, and
            // finally dup_indexer is emptied. The statements run outside a transaction, so an
            // exception leaves the earlier steps applied.
            val ct = arg!!.toLong()
            // dup_indexer rows matched against file_indexer
            val left = ("dup_indexer left join file_indexer on "
                    + "dup_indexer.path=file_indexer.path and "
                    + "dup_indexer.rd=file_indexer.rd")
            // file_indexer rows matched against dup_indexer
            val right = ("file_indexer left join dup_indexer on "
                    + "dup_indexer.path=file_indexer.path and "
                    + "dup_indexer.rd=file_indexer.rd")

            // add rows that exist only in dup_indexer
            db.execSQL(
                ("insert into  file_indexer(path,uri_path,rd,is_file,type,st,ut,ct,level) select "
                        + "dup_indexer.path,dup_indexer.uri_path,dup_indexer.rd,dup_indexer.is_file,dup_indexer.type,dup_indexer.st,dup_indexer.ut,dup_indexer.ct,dup_indexer.level"
                        + " from "
                        + left
                        + " where "
                        + "file_indexer.path IS NULL")
            )

            // refresh ct of rows present in both tables
            db.execSQL(
                "update "
                        + "file_indexer set "
                        + "ct=" + ct + " where "
                        + "file_indexer._id"
                        + " in ("
                        + "select file_indexer._id"
                        + " from "
                        + left
                        + " where "
                        + "file_indexer.path IS NOT NULL"
                        + ")"
            )

            // drop rows that are no longer in dup_indexer
            db.execSQL(
                ("delete from "
                        + "file_indexer where "
                        + "file_indexer._id in (select "
                        + "file_indexer._id from " + right + " where "
                        + "dup_indexer.path IS  NULL)")
            )
            // Emptying dup_indexer lets the next scan start its bulk insert from an empty table.
            db.execSQL("delete from dup_indexer")
        }
        // Every method, merge included, returns null.
        return null
    }
}
